/*
 * Holds typed references to the views of the collect-shopping layout: a collect button, an
 * empty-state card, an included toolbar, a linear layout, an orders RecyclerView and a scroll
 * view. The inflate overloads inflate without attaching, add the root by hand if asked, then call
 * bind. bind looks up each view by id in a fixed order and throws on the first one missing, so a
 * returned binding has every field set.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;

public final class FragmentCollectShoppingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCollect;

  @NonNull
  public final MaterialCardView cvEmptyState;

  /**
   * The included toolbar is wrapped in its own ToolbarBinding rather than kept as a plain View.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final NestedScrollView svParent;

  private FragmentCollectShoppingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCollect, @NonNull MaterialCardView cvEmptyState,
      @NonNull ToolbarBinding iToolbar, @NonNull LinearLayout llChild,
      @NonNull RecyclerView rvOrders, @NonNull NestedScrollView svParent) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.cvEmptyState = cvEmptyState;
    this.iToolbar = iToolbar;
    this.llChild = llChild;
    this.rvOrders = rvOrders;
    this.svParent = svParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCollectShoppingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectShoppingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach set to false and then added by hand. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_collect_shopping, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectShoppingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, leaving in id the id of the first
    // missing view, which the exception below then names.
    missingId: {
      id = R.id.btn_collect;
      AppCompatButton btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.cv_empty_state;
      MaterialCardView cvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyState == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind checks the toolbar's own child views against the included root.
      ToolbarBinding binditoolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.ll_child;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout.
      return new FragmentCollectShoppingBinding((ConstraintLayout) rootView, btnCollect,
          cvEmptyState, binditoolbar, llChild, rvOrders, svParent);
    }
    // getResourceName turns the numeric id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the confirm step's views: a confirm button, an included toolbar, a
 * linear layout, an orders RecyclerView and a scroll view. inflate produces the root without
 * attaching it, optionally adds it to the parent, and hands it to bind. bind resolves each id in
 * order and throws on the first missing view, so every field of a returned binding is set.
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

import com.norlelio.mall.pyramid4.R;

public final class FragmentCollectShoppingConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnConfirm;

  /**
   * The included toolbar is exposed as its own ToolbarBinding.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final NestedScrollView svParent;

  private FragmentCollectShoppingConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnConfirm, @NonNull ToolbarBinding iToolbar,
      @NonNull LinearLayout llChild, @NonNull RecyclerView rvOrders,
      @NonNull NestedScrollView svParent) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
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
  public static FragmentCollectShoppingConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCollectShoppingConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_collect_shopping_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCollectShoppingConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Every check breaks here with id still set to the failing view's id, so only the first
    // missing view is reported.
    missingId: {
      id = R.id.btn_confirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind resolves the toolbar's own child views from the included root.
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
      return new FragmentCollectShoppingConfirmBinding((ConstraintLayout) rootView, btnConfirm,
          binditoolbar, llChild, rvOrders, svParent);
    }
    // getResourceName gives the id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

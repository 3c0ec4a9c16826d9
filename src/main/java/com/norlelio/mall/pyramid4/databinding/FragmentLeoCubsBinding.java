/*
 * Gives typed access to the fragment_leo_cubs layout: a button, an included toolbar, an image, two
 * linear layouts, a recycler view, a swipe refresh layout, a scroll view and a text view. Both
 * inflate overloads inflate the layout without attaching it, optionally add it to the parent, and
 * then pass the root to bind. bind looks up each required id in turn and either builds the binding
 * or throws for the first id it cannot find.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

/**
 * Holds only view references found once in bind, so its fields never change after construction.
 */
public final class FragmentLeoCubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnAdd;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final LinearLayout llCubs;

  @NonNull
  public final RecyclerView rvCubs;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvDescription;

  private FragmentLeoCubsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnAdd,
      @NonNull ToolbarBinding iToolbar, @NonNull ImageView ivBanner, @NonNull LinearLayout llChild,
      @NonNull LinearLayout llCubs, @NonNull RecyclerView rvCubs,
      @NonNull SwipeRefreshLayout srLayout, @NonNull NestedScrollView svParent,
      @NonNull TextView tvDescription) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.iToolbar = iToolbar;
    this.ivBanner = ivBanner;
    this.llChild = llChild;
    this.llCubs = llCubs;
    this.rvCubs = rvCubs;
    this.srLayout = srLayout;
    this.svParent = svParent;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeoCubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached anywhere and its layout params come
    // from no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLeoCubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand, so bind receives the layout root
    // rather than the parent. Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_leo_cubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeoCubsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so breaking out of this labeled block reports the first
    // missing view by its resource name.
    missingId: {
      id = R.id.btn_add;
      AppCompatButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // The included toolbar root is wrapped in its own ToolbarBinding, and that binding is what
      // the iToolbar field holds.
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.iv_banner;
      ImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.ll_cubs;
      LinearLayout llCubs = ViewBindings.findChildViewById(rootView, id);
      if (llCubs == null) {
        break missingId;
      }

      id = R.id.rv_cubs;
      RecyclerView rvCubs = ViewBindings.findChildViewById(rootView, id);
      if (rvCubs == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; a root that is not a ConstraintLayout fails at
      // the cast.
      return new FragmentLeoCubsBinding((ConstraintLayout) rootView, btnAdd, binding_iToolbar,
          ivBanner, llChild, llCubs, rvCubs, srLayout, svParent, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

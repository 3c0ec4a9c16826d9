/*
 * Typed access to the shop-brands view tree: its ConstraintLayout root, an included toolbar
 * exposed as a ToolbarBinding, and the brand RecyclerView. Either inflate path produces a view
 * tree and hands it to bind. bind checks i_toolbar and then rv_brand, and throws a
 * NullPointerException naming whichever is missing first.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentShopBrandsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar, built from that include's root view.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rvBrand;

  private FragmentShopBrandsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding iToolbar, @NonNull RecyclerView rvBrand) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.rvBrand = rvBrand;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopBrandsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopBrandsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so parent only informs layout params; the addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_shop_brands, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopBrandsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View iToolbar = ViewBindings.findChildViewById(rootView, R.id.i_toolbar);
      if (iToolbar == null) {
        id = R.id.i_toolbar;
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      RecyclerView rvBrand = ViewBindings.findChildViewById(rootView, R.id.rv_brand);
      if (rvBrand == null) {
        id = R.id.rv_brand;
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout.
      return new FragmentShopBrandsBinding((ConstraintLayout) rootView, binding_iToolbar, rvBrand);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

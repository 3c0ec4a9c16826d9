/*
 * Holds typed references to the views of the shop listing layout, a LinearLayout root containing
 * an app bar, collapsing toolbar, filter and search controls, a card, an image and a shop list.
 * inflate creates the views and delegates to bind. bind finds each required child by id in a fixed
 * order, wraps the included toolbar in its own ToolbarBinding, and builds an immutable holder. The
 * first view not found is reported by its resource name in a NullPointerException.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;

public final class FragmentShopListingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatButton btnFilter;

  @NonNull
  public final CoordinatorLayout clLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final MaterialCardView cvMakanWheel;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvShop;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSearch;

  private FragmentShopListingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull AppCompatButton btnFilter, @NonNull CoordinatorLayout clLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull MaterialCardView cvMakanWheel, @NonNull ToolbarBinding iToolbar,
      @NonNull ImageView ivImage, @NonNull LinearLayout llParent, @NonNull RecyclerView rvShop,
      @NonNull TextView tvFilter, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnFilter = btnFilter;
    this.clLayout = clLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.cvMakanWheel = cvMakanWheel;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llParent = llParent;
    this.rvShop = rvShop;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShopListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShopListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards, so bind receives the layout root
    // rather than the parent. attachToParent true with a null parent throws a NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.fragment_shop_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShopListingBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup stores its id before searching. Breaking out on the first miss leaves that id
    // for the error message, so only the first missing view is reported even if several are
    // absent.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.cl_layout;
      CoordinatorLayout clLayout = ViewBindings.findChildViewById(rootView, id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.collapsingToolbar;
      CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.cv_makan_wheel;
      MaterialCardView cvMakanWheel = ViewBindings.findChildViewById(rootView, id);
      if (cvMakanWheel == null) {
        break missingId;
      }

      // The include is located as a plain View by its include id and then passed to
      // ToolbarBinding.bind, so iToolbar exposes the nested toolbar views.
      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binditToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // llParent is the root itself, so it needs no lookup and cannot be missing, and getRoot and
      // llParent return the same object.
      LinearLayout llParent = (LinearLayout) rootView;

      id = R.id.rv_shop;
      RecyclerView rvShop = ViewBindings.findChildViewById(rootView, id);
      if (rvShop == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new FragmentShopListingBinding((LinearLayout) rootView, appBar, btnFilter,
          clLayout, collapsingToolbar, cvMakanWheel, binditToolbar, ivImage, llParent,
          rvShop, tvFilter, tvSearch);
    }
    // The message names the first view not found, using its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

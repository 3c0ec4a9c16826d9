/*
 * Declares the views of the route-search card, including the included dash-line binding iDots,
 * plus a bindable shop string. Static helpers inflate or bind the item_route_search layout. Each
 * helper without a component passes the default component to the overload that takes one. A
 * layout-specific subclass supplies the views and implements setShop.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;

public abstract class ItemRouteSearchBinding extends ViewDataBinding {
  /**
   * The card, child binding, two images and label are each assigned once in the constructor.
   */
  @NonNull
  public final MaterialCardView cvSearch;

  /**
   * A child binding for an included layout, not a plain view. It keeps its own views and flags.
   */
  @NonNull
  public final ExtractedDashViewsBinding iDots;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivDepart;

  @NonNull
  public final TextView tvLbl;

  /**
   * Written only through setShop in the subclass.
   */
  @Bindable
  protected String mShop;

  /**
   * The base class gets the observed field count from _localFieldCount.
   */
  protected ItemRouteSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvSearch, ExtractedDashViewsBinding iDots, ImageView imageView2,
      ImageView ivDepart, TextView tvLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvSearch = cvSearch;
    this.iDots = iDots;
    this.imageView2 = imageView2;
    this.ivDepart = ivDepart;
    this.tvLbl = tvLbl;
  }

  /**
   * An implementation must store the shop and request a rebind for it to show.
   */
  public abstract void setShop(@Nullable String shop);

  @Nullable
  public String getShop() {
    return mShop;
  }

  @NonNull
  public static ItemRouteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_route_search, attaching to root only if attachToRoot is true.
    return ViewDataBinding.<ItemRouteSearchBinding>inflateInternal(inflater, R.layout.item_route_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned view to a hierarchy.
    return ViewDataBinding.<ItemRouteSearchBinding>inflateInternal(inflater, R.layout.item_route_search, null, false, component);
  }

  public static ItemRouteSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_route_search and casts the result.
    return (ItemRouteSearchBinding)bind(component, view, R.layout.item_route_search);
  }
}

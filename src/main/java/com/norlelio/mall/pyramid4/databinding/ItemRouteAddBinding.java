/*
 * Holds the views of the route-add row and offers static helpers to inflate or bind that layout.
 * The dotted line is an included layout with its own binding, iDots, and it has no bindable
 * variables. Each overload without a component forwards the default component to the overload that
 * takes one.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;

public abstract class ItemRouteAddBinding extends ViewDataBinding {
  /**
   * These are fixed at construction. The implementation supplies them from its mapped views, and
   * iDots is a child binding, not a plain view.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final ExtractedDashViewsBinding iDots;

  @NonNull
  public final ImageView ivDepart;

  /**
   * _localFieldCount tells the base class how many observed fields it has. The implementation
   * passes 1 for iDots.
   */
  protected ItemRouteAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, ExtractedDashViewsBinding iDots, ImageView ivDepart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.iDots = iDots;
    this.ivDepart = ivDepart;
  }

  @NonNull
  public static ItemRouteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_route_add, attaching to root only if attachToRoot is true.
    return ViewDataBinding.<ItemRouteAddBinding>inflateInternal(inflater, R.layout.item_route_add, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must add the returned view to a hierarchy.
    return ViewDataBinding.<ItemRouteAddBinding>inflateInternal(inflater, R.layout.item_route_add, null, false, component);
  }

  public static ItemRouteAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteAddBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_route_add and casts the result.
    return (ItemRouteAddBinding)bind(component, view, R.layout.item_route_add);
  }
}

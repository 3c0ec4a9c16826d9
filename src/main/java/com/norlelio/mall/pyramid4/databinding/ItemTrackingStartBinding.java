/*
 * Typed handle for the item_tracking_start layout, holding a navigation image view and three text
 * views as final fields set once in the constructor, plus a bindable Status slot that subclasses
 * fill through setStatus. The static factories either inflate the layout, ending in
 * ViewDataBinding.inflateInternal with R.layout.item_tracking_start, or attach to an existing view
 * through ViewDataBinding.bind. The overloads without a component argument supply
 * DataBindingUtil's default component.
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
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Status;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemTrackingStartBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvShop;

  @NonNull
  public final TextView tvStatus;

  @Bindable
  protected Status mStatus;

  protected ItemTrackingStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivNav,
      TextView tvDate,
      TextView tvShop,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNav = ivNav;
    this.tvDate = tvDate;
    this.tvShop = tvShop;
    this.tvStatus = tvStatus;
  }

  public abstract void setStatus(@Nullable Status status);

  @Nullable
  public Status getStatus() {
    return mStatus;
  }

  @NonNull
  public static ItemTrackingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackingStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTrackingStartBinding>inflateInternal(inflater, R.layout.item_tracking_start, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTrackingStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTrackingStartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent and attach set to false returns a detached root that the caller
    // must place itself.
    return ViewDataBinding.<ItemTrackingStartBinding>inflateInternal(inflater, R.layout.item_tracking_start, null, false, component);
  }

  public static ItemTrackingStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackingStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The generic bind uses the layout id to choose which binding to build, so the cast only holds
    // for a view from item_tracking_start.
    return (ItemTrackingStartBinding)bind(component, view, R.layout.item_tracking_start);
  }
}

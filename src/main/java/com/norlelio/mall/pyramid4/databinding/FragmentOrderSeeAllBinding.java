/*
 * Declares the view holder for fragment_order_see_all: an included toolbar binding, a TabLayout
 * and a ViewPager2, with no bindable variable. The static helpers inflate or bind that layout
 * through ViewDataBinding and return the concrete subclass, whose constructor fills these three
 * fields.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentOrderSeeAllBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final TabLayout tlVoucher;

  @NonNull
  public final ViewPager2 vpVouchers;

  /**
   * Views come from the subclass's mapped slots: the toolbar at 1, the tabs at 2 and the pager at
   * 3.
   */
  protected FragmentOrderSeeAllBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding iToolbar, TabLayout tlVoucher, ViewPager2 vpVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    this.tlVoucher = tlVoucher;
    this.vpVouchers = vpVouchers;
  }

  /**
   * Adds the root to root when attachToRoot is true, using the default component.
   */
  @NonNull
  public static FragmentOrderSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSeeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSeeAllBinding>inflateInternal(inflater, R.layout.fragment_order_see_all, root, attachToRoot, component);
  }

  /**
   * No parent is used, so the root has no container layout params yet.
   */
  @NonNull
  public static FragmentOrderSeeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderSeeAllBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentOrderSeeAllBinding>inflateInternal(inflater, R.layout.fragment_order_see_all, null, false, component);
  }

  /**
   * The view's tag must match fragment_order_see_all, or the library throws.
   */
  public static FragmentOrderSeeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderSeeAllBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderSeeAllBinding)bind(component, view, R.layout.fragment_order_see_all);
  }
}

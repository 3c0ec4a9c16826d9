/*
 * Declares the typed view fields of the my-vouchers layout as a data-binding base class, leaving
 * rebinding to FragmentMyVouchersBindingImpl. Every inflate overload resolves to
 * ViewDataBinding.inflateInternal with R.layout.fragment_my_vouchers, and bind resolves to
 * ViewDataBinding.bind with the same id. The forms without a component argument supply
 * DataBindingUtil.getDefaultComponent(). The fields hold a ConstraintLayout, the toolbar's
 * binding, two TabItems, a TabLayout and a ViewPager2.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.norlelio.mall.pyramid4.R;

public abstract class FragmentMyVouchersBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final TabItem tiActive;

  @NonNull
  public final TabItem tiPastVouchers;

  @NonNull
  public final TabLayout tlVoucher;

  @NonNull
  public final ViewPager2 vpVouchers;

  /**
   * _localFieldCount is the number of observable slots the superclass tracks; the subclass passes
   * 1 for the toolbar include.
   */
  protected FragmentMyVouchersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ToolbarBinding iToolbar, TabItem tiActive, TabItem tiPastVouchers,
      TabLayout tlVoucher, ViewPager2 vpVouchers) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.iToolbar = iToolbar;
    this.tiActive = tiActive;
    this.tiPastVouchers = tiPastVouchers;
    this.tlVoucher = tlVoucher;
    this.vpVouchers = vpVouchers;
  }

  @NonNull
  public static FragmentMyVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the inflated view.
    return ViewDataBinding.<FragmentMyVouchersBinding>inflateInternal(inflater, R.layout.fragment_my_vouchers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching, so the root's layout_*
    // attributes are ignored.
    return ViewDataBinding.<FragmentMyVouchersBinding>inflateInternal(inflater, R.layout.fragment_my_vouchers, null, false, component);
  }

  @NonNull
  public static FragmentMyVouchersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyVouchersBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result, which is built for R.layout.fragment_my_vouchers.
    return (FragmentMyVouchersBinding)bind(component, view, R.layout.fragment_my_vouchers);
  }
}

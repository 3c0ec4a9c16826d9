/*
 * Declares the typed data-binding holder for the app info screen, exposing the included toolbar
 * binding, the scrolling content view and a bindable AppInfoViewModel slot. The concrete subclass
 * implements setViewModel. The static factories pass the fragment_app_info layout id to the
 * ViewDataBinding entry points and supply the default binding component when none is given.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.account.AppInfoViewModel;

public abstract class FragmentAppInfoBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final NestedScrollView nsvChild;

  /**
   * Read by getViewModel and written by the subclass's setViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected AppInfoViewModel mViewModel;

  protected FragmentAppInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding iToolbar, NestedScrollView nsvChild) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    this.nsvChild = nsvChild;
  }

  public abstract void setViewModel(@Nullable AppInfoViewModel viewModel);

  @Nullable
  public AppInfoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAppInfoBinding>inflateInternal(inflater, R.layout.fragment_app_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // The overloads that take no component pass DataBindingUtil.getDefaultComponent(), so both
    // inflate paths reach inflateInternal with the same layout id.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAppInfoBinding>inflateInternal(inflater, R.layout.fragment_app_info, null, false, component);
  }

  public static FragmentAppInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from fragment_app_info, because the layout id tells the
    // library which binding class to build.
    return (FragmentAppInfoBinding)bind(component, view, R.layout.fragment_app_info);
  }
}

/*
 * Declares the view holder for fragment_makan_wheel: an included toolbar binding and a WebView,
 * with no bindable variable. The static helpers inflate or bind that layout through
 * ViewDataBinding and return the concrete subclass. Screen code then reaches wvMakanWheel and
 * iToolbar directly.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentMakanWheelBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final WebView wvMakanWheel;

  /**
   * Views arrive from fixed slots of the subclass's mapped array: the toolbar at 1 and the WebView
   * at 2.
   */
  protected FragmentMakanWheelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding iToolbar,
      WebView wvMakanWheel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    this.wvMakanWheel = wvMakanWheel;
  }

  /**
   * Adds the root to root when attachToRoot is true; the default component provides any custom
   * adapters.
   */
  @NonNull
  public static FragmentMakanWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakanWheelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMakanWheelBinding>inflateInternal(inflater, R.layout.fragment_makan_wheel, root, attachToRoot, component);
  }

  /**
   * No parent is used, so no layout params come from a container until the root is added.
   */
  @NonNull
  public static FragmentMakanWheelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMakanWheelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentMakanWheelBinding>inflateInternal(inflater, R.layout.fragment_makan_wheel, null, false, component);
  }

  /**
   * The view's tag must match fragment_makan_wheel, or the library rejects it.
   */
  public static FragmentMakanWheelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMakanWheelBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMakanWheelBinding)bind(component, view, R.layout.fragment_makan_wheel);
  }
}

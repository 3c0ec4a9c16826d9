/*
 * Typed handle for the toolbar_detail layout holding two final image buttons, a navigation button
 * and a share button, and no bindable variables. Static inflate overloads build the layout through
 * ViewDataBinding.inflateInternal with R.layout.toolbar_detail, and bind overloads wrap an
 * existing view through ViewDataBinding.bind, with the shorter forms passing DataBindingUtil's
 * default component. The buttons are set once in the constructor and only exposed, so any click
 * handling is left to the caller.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ToolbarDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnNavigation;

  @NonNull
  public final ImageButton btnShare;

  protected ToolbarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnNavigation,
      ImageButton btnShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNavigation = btnNavigation;
    this.btnShare = btnShare;
  }

  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolbarDetailBinding>inflateInternal(inflater, R.layout.toolbar_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolbarDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with no attaching means the returned root stays detached until the caller adds
    // it somewhere.
    return ViewDataBinding.<ToolbarDetailBinding>inflateInternal(inflater, R.layout.toolbar_detail, null, false, component);
  }

  public static ToolbarDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolbarDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id steers the generic bind to this layout's binding; the cast assumes view was
    // inflated from toolbar_detail.
    return (ToolbarDetailBinding)bind(component, view, R.layout.toolbar_detail);
  }
}

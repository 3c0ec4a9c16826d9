/*
 * Data-binding base for the navigation layout, whose only exposed view is a FragmentContainerView.
 * All inflate overloads end in ViewDataBinding.inflateInternal with R.layout.fragment_nav, and
 * bind ends in ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). FragmentNavBindingImpl supplies the constructor arguments
 * and rebinding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.norlelio.mall.pyramid4.R;

public abstract class FragmentNavBinding extends ViewDataBinding {
  /**
   * The subclass takes this from slot 0, which is the layout root.
   */
  @NonNull
  public final FragmentContainerView fcvContainer;

  protected FragmentNavBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView fcvContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fcvContainer = fcvContainer;
  }

  @NonNull
  public static FragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNavBinding>inflateInternal(inflater, R.layout.fragment_nav, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNavBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the root's layout_* attributes are not applied until it is
    // added to a container.
    return ViewDataBinding.<FragmentNavBinding>inflateInternal(inflater, R.layout.fragment_nav, null, false, component);
  }

  @NonNull
  public static FragmentNavBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentNavBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the superclass result built for R.layout.fragment_nav.
    return (FragmentNavBinding)bind(component, view, R.layout.fragment_nav);
  }
}

/*
 * Declares the view holder for the extracted_dash_views layout under AndroidX data binding. It
 * exposes the containing ConstraintLayout and three plain View children as final fields, each set
 * once by the constructor. Every inflate and bind overload resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.extracted_dash_views, and
 * those calls pick the concrete subclass. The overloads without a component pass DataBindingUtil's
 * default one.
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

import com.norlelio.mall.pyramid4.R;

public abstract class ExtractedDashViewsBinding extends ViewDataBinding {
  protected ExtractedDashViewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout clDots, @NonNull View view, @NonNull View view2,
      @NonNull View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDots = clDots;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
  }

  @NonNull
  public final ConstraintLayout clDots;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public static ExtractedDashViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates, so both three-argument and four-argument calls
    // inflate the same way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExtractedDashViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExtractedDashViewsBinding>inflateInternal(inflater, R.layout.extracted_dash_views, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedDashViewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExtractedDashViewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attach false, so the returned root is detached and has no
    // container layout params.
    return ViewDataBinding.<ExtractedDashViewsBinding>inflateInternal(inflater, R.layout.extracted_dash_views, null, false, component);
  }

  public static ExtractedDashViewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedDashViewsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view that is the root of this layout; the result is cast to this type.
    return (ExtractedDashViewsBinding)bind(component, view, R.layout.extracted_dash_views);
  }
}

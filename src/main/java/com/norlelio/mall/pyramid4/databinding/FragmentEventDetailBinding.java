/*
 * Declares the data-binding contract for the event detail layout. It exposes the layout's register
 * button, nested toolbar binding, image, child column and scroll root as final fields. It also
 * holds the EventDetailsViewModel, which a subclass pushes into the views through setViewModel.
 * Every static inflate and bind overload resolves to ViewDataBinding's inflateInternal or bind
 * with R.layout.fragment_event_detail, so the result is a concrete subclass typed as this class.
 * The overloads without a component argument use DataBindingUtil's default component.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.event.EventDetailsViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

public abstract class FragmentEventDetailBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnRegister;

  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView svParent;

  @Bindable
  protected EventDetailsViewModel mViewModel;

  /**
   * ViewDataBinding sizes its per-field observer slots from _localFieldCount; each view argument
   * must be the instance found in the already inflated layout.
   */
  protected FragmentEventDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnRegister, ToolbarDetailBinding iToolbar, ImageView ivImage,
      LinearLayout llChild, NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRegister = btnRegister;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.svParent = svParent;
  }

  /**
   * Implementations store the model in mViewModel and mark the bindings dirty so the next pass
   * re-reads it; null is accepted.
   */
  public abstract void setViewModel(@Nullable EventDetailsViewModel viewModel);

  @Nullable
  public EventDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflated root is added to parent, so parent should then be
    // non-null.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEventDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the root gets no layout params from a container until a
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentEventDetailBinding>inflateInternal(inflater, R.layout.fragment_event_detail, null, false, component);
  }

  public static FragmentEventDetailBinding bind(@NonNull View view) {
    // The view must be the root of a fragment_event_detail layout, otherwise bind cannot map it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEventDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows ViewDataBinding's result to this type; the layout id tells the binding
    // machinery which implementation to build.
    return (FragmentEventDetailBinding)bind(component, view, R.layout.fragment_event_detail);
  }
}

/*
 * Declares the data-binding view holder for the fragment_inbox_details layout. It exposes a
 * participate LoadingButton, an included toolbar binding, an image, a LinearLayout and the root
 * NestedScrollView, plus a bindable InboxDetailsViewModel. Every inflate and bind overload ends in
 * ViewDataBinding's inflateInternal or bind with that layout id, which resolve the concrete
 * binding class for it. The view model is written only through the abstract setViewModel, so
 * getViewModel sees only what a subclass stored.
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
import com.norlelio.mall.pyramid4.inbox.InboxDetailsViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

public abstract class FragmentInboxDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnParticipate;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * Read by getViewModel; this class never assigns it, so it stays null until a subclass writes
   * it.
   */
  @Bindable
  protected InboxDetailsViewModel mViewModel;

  /**
   * _localFieldCount sizes the superclass's table of observed slots; a subclass passes the number
   * of LiveData or observable slots it watches.
   */
  protected FragmentInboxDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingButton btnParticipate, ToolbarBinding iToolbar, ImageView ivImage,
      LinearLayout llChild, NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParticipate = btnParticipate;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable InboxDetailsViewModel viewModel);

  @Nullable
  public InboxDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentInboxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInboxDetailsBinding>inflateInternal(inflater, R.layout.fragment_inbox_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInboxDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root with attach false leaves the view detached; the caller adds getRoot()
    // later.
    return ViewDataBinding.<FragmentInboxDetailsBinding>inflateInternal(inflater, R.layout.fragment_inbox_details, null, false, component);
  }

  @NonNull
  public static FragmentInboxDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInboxDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_inbox_details, since bind resolves the
    // class from that layout id.
    return (FragmentInboxDetailsBinding)bind(component, view, R.layout.fragment_inbox_details);
  }
}

/*
 * Gives typed access to the views of the contest details layout, namely the participate
 * LoadingButton, an embedded toolbar binding, an image, a child LinearLayout and the scrolling
 * root, and holds a bindable ContestDetailsViewModel. The constructor stores the views it receives
 * from a subclass, which also implements setViewModel and fills the views from the model. The
 * static inflate and bind methods pass fragment_contest_details to ViewDataBinding, which returns
 * the binding registered for that layout.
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
import com.norlelio.mall.pyramid4.contest.ContestDetailsViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

/**
 * Abstract: setViewModel and the code that copies model data into the views live in the subclass.
 */
public abstract class FragmentContestDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LoadingButton btnParticipate;

  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * Set only by the subclass's setViewModel; getViewModel returns null until then.
   */
  @Bindable
  protected ContestDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will track.
   */
  protected FragmentContestDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LoadingButton btnParticipate, ToolbarDetailBinding iToolbar,
      ImageView ivImage, LinearLayout llChild, NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnParticipate = btnParticipate;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable ContestDetailsViewModel viewModel);

  @Nullable
  public ContestDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentContestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers pass only the inflater and parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentContestDetailsBinding>inflateInternal(inflater, R.layout.fragment_contest_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentContestDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContestDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach, so the views are created detached and without parent layout
    // params.
    return ViewDataBinding.<FragmentContestDetailsBinding>inflateInternal(inflater, R.layout.fragment_contest_details, null, false, component);
  }

  @NonNull
  public static FragmentContestDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentContestDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding, so the cast succeeds only for a view inflated from
    // fragment_contest_details.
    return (FragmentContestDetailsBinding)bind(component, view, R.layout.fragment_contest_details);
  }
}

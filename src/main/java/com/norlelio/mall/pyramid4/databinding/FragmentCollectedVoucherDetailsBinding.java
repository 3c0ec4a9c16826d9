/*
 * Gives typed access to the views of the collected-voucher details layout and holds its bindable
 * view model. The constructor receives each view from a subclass, and the static inflate and bind
 * methods hand the layout id to ViewDataBinding, which builds the concrete binding. Once
 * setViewModel stores the model, the subclass copies its data into these views when bindings run.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.rewards.CollectedVoucherDetailsViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

/**
 * Abstract so that the fields, getter and factory methods stay fixed while the subclass supplies
 * setViewModel and the code that fills the views.
 */
public abstract class FragmentCollectedVoucherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMap;

  @NonNull
  public final LoadingButton btnRedeem;

  @NonNull
  public final AppCompatButton btnShop;

  @NonNull
  public final AppCompatButton btnTerms;

  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it stays null until a
   * model is set.
   */
  @Bindable
  protected CollectedVoucherDetailsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; the implementation
   * passes 4, one each for voucher, shop, floor and the included toolbar.
   */
  protected FragmentCollectedVoucherDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnMap, LoadingButton btnRedeem,
      AppCompatButton btnShop, AppCompatButton btnTerms, ToolbarDetailBinding iToolbar,
      ImageView ivImage, LinearLayout llChild, ProgressBar pb, NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.btnRedeem = btnRedeem;
    this.btnShop = btnShop;
    this.btnTerms = btnTerms;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.pb = pb;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable CollectedVoucherDetailsViewModel viewModel);

  @Nullable
  public CollectedVoucherDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectedVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectedVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_collected_voucher_details and returns the binding
    // registered for that layout, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentCollectedVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_collected_voucher_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectedVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectedVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the views are created detached and get no parent layout
    // params.
    return ViewDataBinding.<FragmentCollectedVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_collected_voucher_details, null, false, component);
  }

  @NonNull
  public static FragmentCollectedVoucherDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectedVoucherDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from fragment_collected_voucher_details, since
    // the binding is looked up by that layout id.
    return (FragmentCollectedVoucherDetailsBinding)bind(component, view, R.layout.fragment_collected_voucher_details);
  }
}

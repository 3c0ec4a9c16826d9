/*
 * Abstract data-binding base for the scan-reward details layout. It holds final references to the
 * views the layout names by id, including the included detail toolbar's binding, plus the bindable
 * ScanRewardDetailsViewModel. All the static inflate and bind overloads end in
 * ViewDataBinding.inflateInternal or bind with this layout's resource id, typed as this class. The
 * view model is pushed in through the abstract setViewModel, which
 * FragmentScanRewardDetailsBindingImpl implements to store it and schedule a rebind.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.rewards.ScanRewardDetailsViewModel;

public abstract class FragmentScanRewardDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnScan;

  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView svParent;

  @Bindable
  protected ScanRewardDetailsViewModel mViewModel;

  protected FragmentScanRewardDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnScan, ToolbarDetailBinding iToolbar,
      ImageView ivImage, LinearLayout llChild, NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnScan = btnScan;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable ScanRewardDetailsViewModel viewModel);

  @Nullable
  public ScanRewardDetailsViewModel getViewModel() {
    // Null until setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static FragmentScanRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component use DataBindingUtil's default component and delegate to the
    // deprecated overloads that take one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanRewardDetailsBinding>inflateInternal(inflater, R.layout.fragment_scan_reward_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentScanRewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanRewardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanRewardDetailsBinding>inflateInternal(inflater, R.layout.fragment_scan_reward_details, null, false, component);
  }

  @NonNull
  public static FragmentScanRewardDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanRewardDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the framework returning a binding of this layout's type for the given
    // view.
    return (FragmentScanRewardDetailsBinding)bind(component, view, R.layout.fragment_scan_reward_details);
  }
}

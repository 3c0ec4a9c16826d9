/*
 * Gives typed access to the views of the fragment_open_voucher_details layout and holds the
 * OpenVoucherDetailsViewModel that feeds them. Every inflate and bind variant ends in a
 * ViewDataBinding helper called with that layout id, and the result is cast to this type. A
 * subclass supplies setViewModel and the binding logic. Callers inflate or bind first and set the
 * view model afterwards; the public view fields are fixed once construction ends.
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
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsViewModel;
import com.norlelio.mall.pyramid4.tools.LoadingButton;

public abstract class FragmentOpenVoucherDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMap;

  @NonNull
  public final AppCompatButton btnShop;

  @NonNull
  public final LoadingButton btnSubmit;

  @NonNull
  public final AppCompatButton btnTerms;

  /**
   * A nested binding for an included layout rather than a plain view, so the toolbar's own views
   * are reached through it.
   */
  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView svParent;

  @Bindable
  protected OpenVoucherDetailsViewModel mViewModel;

  /**
   * Receives view references that the subclass has already resolved. _localFieldCount tells the
   * base class how many observable slots to track.
   */
  protected FragmentOpenVoucherDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnMap, AppCompatButton btnShop,
      LoadingButton btnSubmit, AppCompatButton btnTerms, ToolbarDetailBinding iToolbar,
      ImageView ivImage, LinearLayout llChild, NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.btnShop = btnShop;
    this.btnSubmit = btnSubmit;
    this.btnTerms = btnTerms;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable OpenVoucherDetailsViewModel viewModel);

  @Nullable
  public OpenVoucherDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentOpenVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to whatever default component DataBindingUtil holds, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step. With attachToRoot false, root only supplies
    // layout parameters and the views are not added to it.
    return ViewDataBinding.<FragmentOpenVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_open_voucher_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpenVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpenVoucherDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the new views detached, with no parent layout
    // parameters applied.
    return ViewDataBinding.<FragmentOpenVoucherDetailsBinding>inflateInternal(inflater, R.layout.fragment_open_voucher_details, null, false, component);
  }

  public static FragmentOpenVoucherDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOpenVoucherDetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an already inflated fragment_open_voucher_details layout; the
    // base bind result is cast to this type.
    return (FragmentOpenVoucherDetailsBinding)bind(component, view, R.layout.fragment_open_voucher_details);
  }
}

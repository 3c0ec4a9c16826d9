/*
 * Declares the data-bound fields and factory methods for the fragment_q_r_code layout: an included
 * toolbar, a QR ImageView and a voucher details TextView. It also declares a QRCodeViewModel
 * variable that subclasses must apply in setViewModel. The inflate and bind overloads without a
 * component argument forward to the ones taking DataBindingUtil's default component.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.account.QRCodeViewModel;

public abstract class FragmentQRCodeBinding extends ViewDataBinding {
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final TextView tvVoucherDetails;

  /**
   * Read by getViewModel; the implementing class assigns it in setViewModel, which also schedules
   * the rebind.
   */
  @Bindable
  protected QRCodeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the implementing class tracks for change
   * callbacks.
   */
  protected FragmentQRCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToolbarBinding iToolbar, ImageView ivQr, TextView tvVoucherDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iToolbar = iToolbar;
    this.ivQr = ivQr;
    this.tvVoucherDetails = tvVoucherDetails;
  }

  public abstract void setViewModel(@Nullable QRCodeViewModel viewModel);

  @Nullable
  public QRCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id, so data binding inflates fragment_q_r_code and returns the binding for
    // it, attached to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentQRCodeBinding>inflateInternal(inflater, R.layout.fragment_q_r_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQRCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller adds the returned root itself.
    return ViewDataBinding.<FragmentQRCodeBinding>inflateInternal(inflater, R.layout.fragment_q_r_code, null, false, component);
  }

  @NonNull
  public static FragmentQRCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQRCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view using the same layout id and casts the result to this type.
    return (FragmentQRCodeBinding) bind(component, view, R.layout.fragment_q_r_code);
  }
}

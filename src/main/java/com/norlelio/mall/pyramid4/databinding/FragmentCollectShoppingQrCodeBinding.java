/*
 * Abstract data-binding base for the QR code screen. It exposes the next button, the included
 * toolbar, the QR image and a linear layout, plus a viewModel variable whose setter is left to the
 * concrete class. The inflate and bind overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those give this layout's id
 * to ViewDataBinding, which builds the matching concrete binding.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.handsfree.CollectShoppingQrCodeViewModel;

public abstract class FragmentCollectShoppingQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llChild;

  /**
   * Written by the subclass's setViewModel; it may be null. getViewModel returns it as is.
   */
  @Bindable
  protected CollectShoppingQrCodeViewModel mViewModel;

  protected FragmentCollectShoppingQrCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnNext, ToolbarBinding iToolbar, ImageView ivQrCode,
      LinearLayout llChild) {
    // _localFieldCount sets how many observed objects the binding tracks. The concrete class
    // passes 1, for the toolbar.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.iToolbar = iToolbar;
    this.ivQrCode = ivQrCode;
    this.llChild = llChild;
  }

  public abstract void setViewModel(@Nullable CollectShoppingQrCodeViewModel viewModel);

  @Nullable
  public CollectShoppingQrCodeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCollectShoppingQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectShoppingQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the QR code layout, optionally attaches it, and returns the binding built for that
    // layout, cast to this type.
    return ViewDataBinding.<FragmentCollectShoppingQrCodeBinding>inflateInternal(inflater, R.layout.fragment_collect_shopping_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectShoppingQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectShoppingQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller has to attach the root.
    return ViewDataBinding.<FragmentCollectShoppingQrCodeBinding>inflateInternal(inflater, R.layout.fragment_collect_shopping_qr_code, null, false, component);
  }

  @NonNull
  public static FragmentCollectShoppingQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCollectShoppingQrCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already-inflated view by giving the QR code layout id together with the component.
    return (FragmentCollectShoppingQrCodeBinding)bind(component, view, R.layout.fragment_collect_shopping_qr_code);
  }
}

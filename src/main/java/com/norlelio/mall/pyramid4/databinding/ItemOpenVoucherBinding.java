/*
 * Exposes the card, image and two text views of the item_open_voucher layout and holds the
 * OpenVoucher they display. Every static inflate and bind method ends in ViewDataBinding with the
 * R.layout.item_open_voucher id. The overloads that take no component argument supply
 * DataBindingUtil's default component. setVoucher is implemented by a subclass, which stores the
 * model in mVoucher and schedules a rebind.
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
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.OpenVoucher;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemOpenVoucherBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvCollected;

  @NonNull
  public final TextView tvTitle;

  /**
   * getVoucher returns this field. It stays null until setVoucher is called.
   */
  @Bindable
  protected OpenVoucher mVoucher;

  protected ItemOpenVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      ImageView ivImage,
      TextView tvCollected,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.ivImage = ivImage;
    this.tvCollected = tvCollected;
    this.tvTitle = tvTitle;
  }

  public abstract void setVoucher(@Nullable OpenVoucher voucher);

  @Nullable
  public OpenVoucher getVoucher() {
    return mVoucher;
  }

  @NonNull
  public static ItemOpenVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpenVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_open_voucher against root. Because attachToRoot is false, the parent only
    // supplies layout params and the view is not added to it.
    return ViewDataBinding.<ItemOpenVoucherBinding>inflateInternal(inflater, R.layout.item_open_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOpenVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOpenVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root's layout attributes from the XML are not applied until
    // a caller adds it to a container.
    return ViewDataBinding.<ItemOpenVoucherBinding>inflateInternal(inflater, R.layout.item_open_voucher, null, false, component);
  }

  public static ItemOpenVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOpenVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that was already inflated from item_open_voucher. The cast relies on bind
    // returning this type for that layout id.
    return (ItemOpenVoucherBinding)bind(component, view, R.layout.item_open_voucher);
  }
}

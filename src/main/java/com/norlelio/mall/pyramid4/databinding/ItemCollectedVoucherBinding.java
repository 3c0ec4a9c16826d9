/*
 * Typed handle for the item_collected_voucher layout. It exposes the card, image, date, kind and
 * title views and holds the bound CollectedVoucher, and a subclass supplies setVoucher. The static
 * inflate and bind methods without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads. Those overloads pass R.layout.item_collected_voucher to
 * ViewDataBinding, which creates the concrete binding.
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
import com.norlelio.mall.pyramid4.models.CollectedVoucher;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemCollectedVoucherBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected CollectedVoucher mVoucher;

  /**
   * The view parameters arrive in the same order as the subclass casts them: card, image, date,
   * kind, title, from slots 0 to 4.
   */
  protected ItemCollectedVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      ImageView ivImage,
      TextView tvDate,
      TextView tvKind,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.ivImage = ivImage;
    this.tvDate = tvDate;
    this.tvKind = tvKind;
    this.tvTitle = tvTitle;
  }

  public abstract void setVoucher(@Nullable CollectedVoucher voucher);

  @Nullable
  public CollectedVoucher getVoucher() {
    return mVoucher;
  }

  @NonNull
  public static ItemCollectedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectedVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_collected_voucher; with attachToRoot false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemCollectedVoucherBinding>inflateInternal(inflater, R.layout.item_collected_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectedVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectedVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // container.
    return ViewDataBinding.<ItemCollectedVoucherBinding>inflateInternal(inflater, R.layout.item_collected_voucher, null, false, component);
  }

  public static ItemCollectedVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectedVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast assumes it was built from
    // item_collected_voucher.
    return (ItemCollectedVoucherBinding)bind(component, view, R.layout.item_collected_voucher);
  }
}

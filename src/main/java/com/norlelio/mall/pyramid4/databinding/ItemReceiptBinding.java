/*
 * Declares the views and the bindable Receipt of the receipt row layout, and offers static ways to
 * inflate or bind that layout. Each inflate and bind overload without a component passes the
 * default component to the matching overload that takes one. The layout-specific subclass builds
 * the instance and sets mReceipt through setReceipt.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Receipt;

/**
 * The container, two images, the date and the status view come from the layout. Each is fixed once
 * at construction.
 */
public abstract class ItemReceiptBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvStatus;

  /**
   * Written only through setReceipt in the subclass, so rebinding follows every change.
   */
  @Bindable
  protected Receipt mReceipt;

  /**
   * The local field count passed here tells the base class how many observable fields it tracks.
   * This layout passes 0.
   */
  protected ItemReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent, ImageView ivMore, ImageView ivStatus, TextView tvDate,
      TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivMore = ivMore;
    this.ivStatus = ivStatus;
    this.tvDate = tvDate;
    this.tvStatus = tvStatus;
  }

  /**
   * An implementation must store the receipt, mark it dirty and request a rebind. Otherwise the
   * views never pick up the new value.
   */
  public abstract void setReceipt(@Nullable Receipt receipt);

  @Nullable
  public Receipt getReceipt() {
    return mReceipt;
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_receipt under root. The view is attached to root only if attachToRoot
    // is true.
    return ViewDataBinding.<ItemReceiptBinding>inflateInternal(inflater, R.layout.item_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent and no attaching, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemReceiptBinding>inflateInternal(inflater, R.layout.item_receipt, null, false, component);
  }

  public static ItemReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of binding an already inflated view of item_receipt.
    return (ItemReceiptBinding)bind(component, view, R.layout.item_receipt);
  }
}

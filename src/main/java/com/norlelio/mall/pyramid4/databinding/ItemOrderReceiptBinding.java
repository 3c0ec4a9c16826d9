/*
 * Holds typed references to the remove button, card and title text of the item_order_receipt
 * layout, without any bindable model field. Callers get an instance from the static inflate or
 * bind methods, which all reach ViewDataBinding with the R.layout.item_order_receipt id. The
 * overloads without a component argument supply DataBindingUtil's default component. No setter is
 * declared, so any text shown is set on tvTitle by its users.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemOrderReceiptBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Stores the three views handed in by the concrete binding. _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ItemOrderReceiptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRemove,
      MaterialCardView cvParent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.cvParent = cvParent;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ItemOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Calls the four-argument overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderReceiptBinding>inflateInternal(inflater, R.layout.item_order_receipt, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and attachToRoot false, so the inflated root is returned detached.
    return ViewDataBinding.<ItemOrderReceiptBinding>inflateInternal(inflater, R.layout.item_order_receipt, null, false, component);
  }

  public static ItemOrderReceiptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderReceiptBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding for an existing item_order_receipt view to this type.
    return (ItemOrderReceiptBinding)bind(component, view, R.layout.item_order_receipt);
  }
}

/*
 * Holds references to the remove button and title text of the item_order_bag layout, together with
 * a consignment id string to show. The static inflate and bind methods all call ViewDataBinding
 * with the R.layout.item_order_bag id. The ones without a component argument use DataBindingUtil's
 * default component. setConsignmentId is left to a subclass, which stores the value in
 * mConsignmentId.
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
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;
import java.lang.String;

public abstract class ItemOrderBagBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain string rather than a model object. getConsignmentId returns it, and it is null until
   * the subclass setter runs.
   */
  @Bindable
  protected String mConsignmentId;

  protected ItemOrderBagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRemove,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.tvTitle = tvTitle;
  }

  public abstract void setConsignmentId(@Nullable String consignmentId);

  @Nullable
  public String getConsignmentId() {
    return mConsignmentId;
  }

  @NonNull
  public static ItemOrderBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates, with DataBindingUtil's default component, to the overload that calls
    // inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderBagBinding>inflateInternal(inflater, R.layout.item_order_bag, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderBagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ItemOrderBagBinding>inflateInternal(inflater, R.layout.item_order_bag, null, false, component);
  }

  public static ItemOrderBagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderBagBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to an existing view inflated from item_order_bag and casts the result to this type.
    return (ItemOrderBagBinding)bind(component, view, R.layout.item_order_bag);
  }
}

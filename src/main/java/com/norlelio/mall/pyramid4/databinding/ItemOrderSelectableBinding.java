/*
 * Declares the typed handle for the selectable order item layout. It exposes the check box, root
 * card and title text as final fields and holds the Order that the layout binds. A subclass
 * supplies setOrder and the binding logic, while this class only stores the fields and offers
 * static factories. Each inflate and bind overload either fills in the default component or takes
 * one explicitly. All of them end in inflateInternal or bind with the item_order_selectable layout
 * id.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Order;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemOrderSelectableBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Order mOrder;

  /**
   * The view arguments arrive already cast from the slots that mapBindings filled.
   * _localFieldCount is the number of observable fields the subclass watches.
   */
  protected ItemOrderSelectableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox,
      MaterialCardView cvParent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.cvParent = cvParent;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the order, marks it dirty and schedules a rebind.
   */
  public abstract void setOrder(@Nullable Order order);

  @Nullable
  public Order getOrder() {
    return mOrder;
  }

  @NonNull
  public static ItemOrderSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderSelectableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderSelectableBinding>inflateInternal(inflater, R.layout.item_order_selectable, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderSelectableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderSelectableBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is unattached and its layout params
    // from the XML are not applied.
    return ViewDataBinding.<ItemOrderSelectableBinding>inflateInternal(inflater, R.layout.item_order_selectable, null, false, component);
  }

  public static ItemOrderSelectableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderSelectableBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_order_selectable layout, because the cast assumes the
    // returned binding has this type.
    return (ItemOrderSelectableBinding)bind(component, view, R.layout.item_order_selectable);
  }
}

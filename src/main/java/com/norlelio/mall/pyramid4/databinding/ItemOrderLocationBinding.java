/*
 * Gives typed access to the remove button, card and title of the item_order_location layout and
 * holds the Location shown there. The inflate and bind methods all resolve to ViewDataBinding with
 * the R.layout.item_order_location id. The ones without a component argument pass
 * DataBindingUtil's default one. setLocation is abstract, and a subclass stores the model in
 * mLocation and schedules the title update.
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
import com.norlelio.mall.pyramid4.models.Location;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemOrderLocationBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnRemove;

  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final TextView tvTitle;

  /**
   * getLocation returns this field. It stays null until setLocation is called.
   */
  @Bindable
  protected Location mLocation;

  /**
   * The views arrive in the order button, card, title. The subclass takes them from bindings slots
   * 1, 0 and 2, in that order.
   */
  protected ItemOrderLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnRemove,
      MaterialCardView cvParent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemove = btnRemove;
    this.cvParent = cvParent;
    this.tvTitle = tvTitle;
  }

  public abstract void setLocation(@Nullable Location location);

  @Nullable
  public Location getLocation() {
    return mLocation;
  }

  @NonNull
  public static ItemOrderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root provides layout params without the view being added to it.
    return ViewDataBinding.<ItemOrderLocationBinding>inflateInternal(inflater, R.layout.item_order_location, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return ViewDataBinding.<ItemOrderLocationBinding>inflateInternal(inflater, R.layout.item_order_location, null, false, component);
  }

  public static ItemOrderLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from item_order_location and casts the result to this type.
    return (ItemOrderLocationBinding)bind(component, view, R.layout.item_order_location);
  }
}

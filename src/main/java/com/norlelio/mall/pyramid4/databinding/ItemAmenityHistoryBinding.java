/*
 * Declares the binding for the item_amenity_history layout. It exposes the shop button, the root
 * MaterialCardView and the title TextView, and holds a bindable AmenityHistory. The concrete
 * subclass implements setAmenity to store the model and schedule the view update. The static
 * inflate overloads create the view tree from the layout, and bind attaches to an existing view.
 * Overloads without a component argument pass DataBindingUtil's default component.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.AmenityHistory;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemAmenityHistoryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnShop;

  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through the subclass's setAmenity and returned unchanged by getAmenity; it is null
   * until a history entry is set.
   */
  @Bindable
  protected AmenityHistory mAmenity;

  protected ItemAmenityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnShop,
      MaterialCardView cvParent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShop = btnShop;
    this.cvParent = cvParent;
    this.tvTitle = tvTitle;
  }

  public abstract void setAmenity(@Nullable AmenityHistory amenity);

  @Nullable
  public AmenityHistory getAmenity() {
    return mAmenity;
  }

  @NonNull
  public static ItemAmenityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view joins root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmenityHistoryBinding>inflateInternal(inflater, R.layout.item_amenity_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmenityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root view lacks parent layout parameters until it is added to a
    // container.
    return ViewDataBinding.<ItemAmenityHistoryBinding>inflateInternal(inflater, R.layout.item_amenity_history, null, false, component);
  }

  public static ItemAmenityHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_amenity_history for the returned binding to be of this type and
    // the cast to succeed.
    return (ItemAmenityHistoryBinding)bind(component, view, R.layout.item_amenity_history);
  }
}

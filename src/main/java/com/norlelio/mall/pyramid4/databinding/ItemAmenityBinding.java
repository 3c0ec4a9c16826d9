/*
 * Declares the binding for the item_amenity layout: it exposes the root MaterialCardView and the
 * title TextView and holds the bindable Amenity. The abstract setAmenity is where the concrete
 * subclass stores the model and schedules the view update. The static inflate overloads create a
 * new view tree from the layout, and bind wraps a view that already exists. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Amenity;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemAmenityBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only by the subclass's setAmenity; getAmenity returns it unchanged and is null before
   * any amenity is set.
   */
  @Bindable
  protected Amenity mAmenity;

  protected ItemAmenityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.tvTitle = tvTitle;
  }

  public abstract void setAmenity(@Nullable Amenity amenity);

  @Nullable
  public Amenity getAmenity() {
    return mAmenity;
  }

  @NonNull
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root; false still lets root supply layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAmenityBinding>inflateInternal(inflater, R.layout.item_amenity, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAmenityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<ItemAmenityBinding>inflateInternal(inflater, R.layout.item_amenity, null, false, component);
  }

  public static ItemAmenityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAmenityBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from item_amenity yields a binding of this type; the cast relies on
    // that.
    return (ItemAmenityBinding)bind(component, view, R.layout.item_amenity);
  }
}

/*
 * Declares the views and bindable Promotion of the route-deal card, with static helpers to inflate
 * or bind its layout. Each helper without a component forwards the default component to the
 * overload that takes one. The layout-specific subclass builds the instance and sets mPromotion
 * through setPromotion.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Promotion;

public abstract class ItemRouteDealBinding extends ViewDataBinding {
  /**
   * The button, card, image, size row, description and title come from the layout. Each is fixed
   * once in the constructor.
   */
  @NonNull
  public final Button btnAdd;

  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Written only through setPromotion, so every change schedules a rebind.
   */
  @Bindable
  protected Promotion mPromotion;

  /**
   * _localFieldCount is the number of observed fields the base class tracks. The implementation
   * passes 0.
   */
  protected ItemRouteDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnAdd, MaterialCardView cvParent, ImageView ivImage, LinearLayout llSize,
      TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.cvParent = cvParent;
    this.ivImage = ivImage;
    this.llSize = llSize;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * An implementation must store the promotion, mark it dirty and request a rebind.
   */
  public abstract void setPromotion(@Nullable Promotion promotion);

  @Nullable
  public Promotion getPromotion() {
    return mPromotion;
  }

  @NonNull
  public static ItemRouteDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component lets the deprecated overload resolve any binding adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.item_route_deal under root, attaching only if attachToRoot is true.
    return ViewDataBinding.<ItemRouteDealBinding>inflateInternal(inflater, R.layout.item_route_deal, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<ItemRouteDealBinding>inflateInternal(inflater, R.layout.item_route_deal, null, false, component);
  }

  public static ItemRouteDealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteDealBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from item_route_deal and casts the result.
    return (ItemRouteDealBinding)bind(component, view, R.layout.item_route_deal);
  }
}

/*
 * Gives typed access to the card, two image views and title of the item_hori_shop layout and to
 * the Location they show. The inflate overloads build the views with a binding, and bind wraps
 * views that already exist. Every path calls ViewDataBinding with this layout's id. The view
 * fields are assigned once in the constructor, and mShop is set by the subclass's setShop and read
 * back by getShop.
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
import com.norlelio.mall.pyramid4.models.Location;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemHoriShopBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView tvTitle;

  /**
   * Observable property that stays null until setShop assigns it.
   */
  @Bindable
  protected Location mShop;

  protected ItemHoriShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      ImageView ivImage,
      ImageView ivPromo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.ivImage = ivImage;
    this.ivPromo = ivPromo;
    this.tvTitle = tvTitle;
  }

  public abstract void setShop(@Nullable Location shop);

  @Nullable
  public Location getShop() {
    return mShop;
  }

  @NonNull
  public static ItemHoriShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default binding component and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoriShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only when attachToRoot is true, and returns the
    // binding made for it.
    return ViewDataBinding.<ItemHoriShopBinding>inflateInternal(inflater, R.layout.item_hori_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHoriShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoriShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false yield a detached view with no layout params from a parent.
    return ViewDataBinding.<ItemHoriShopBinding>inflateInternal(inflater, R.layout.item_hori_shop, null, false, component);
  }

  public static ItemHoriShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHoriShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding by this layout's id and casts it to this type.
    return (ItemHoriShopBinding)bind(component, view, R.layout.item_hori_shop);
  }
}

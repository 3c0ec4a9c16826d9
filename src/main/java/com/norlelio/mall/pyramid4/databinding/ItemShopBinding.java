/*
 * Declares the binding for the shop item layout, exposing a root ConstraintLayout, three image
 * views and a title, and holding the Location shown as the shop. The inflate and bind overloads
 * without a component pass DataBindingUtil's default component to the deprecated overloads. Those
 * inflate or bind R.layout.item_shop through ViewDataBinding, so all entry points agree on the
 * layout that backs the binding.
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
import com.norlelio.mall.pyramid4.models.Location;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemShopBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final TextView tvTitle;

  /**
   * A Location rather than a dedicated shop type; only the subclass's setShop assigns it and
   * requests a rebind, and getShop returns null until then.
   */
  @Bindable
  protected Location mShop;

  protected ItemShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      ImageView ivImage,
      ImageView ivPromo,
      ImageView ivVoucher,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.ivImage = ivImage;
    this.ivPromo = ivPromo;
    this.ivVoucher = ivVoucher;
    this.tvTitle = tvTitle;
  }

  public abstract void setShop(@Nullable Location shop);

  @Nullable
  public Location getShop() {
    return mShop;
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends its layout params to the inflated view, and with attachToRoot true the view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class is built, so the cast to this type rests on that
    // id being item_shop.
    return ViewDataBinding.<ItemShopBinding>inflateInternal(inflater, R.layout.item_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the view starts detached and without a container's layout
    // params.
    return ViewDataBinding.<ItemShopBinding>inflateInternal(inflater, R.layout.item_shop, null, false, component);
  }

  public static ItemShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopBinding bind(@NonNull View view, @Nullable Object component) {
    // Only a view inflated from R.layout.item_shop yields a binding of this type, because the
    // layout id selects the binding class.
    return (ItemShopBinding)bind(component, view, R.layout.item_shop);
  }
}

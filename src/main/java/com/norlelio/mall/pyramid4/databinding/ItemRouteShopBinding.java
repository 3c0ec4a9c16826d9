/*
 * Declares the typed handle for the route shop item layout. It exposes a map button, a promo image
 * and a title text as final fields and holds the Node the layout binds. A subclass provides
 * setNode and fills the views from it. The static inflate and bind overloads use either the
 * default component or a given one, and all of them resolve through the item_route_shop layout id.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Node;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemRouteShopBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMap;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final TextView tvTitle;

  @Bindable
  protected Node mNode;

  /**
   * The view arguments come from the slots mapBindings filled and are assigned to the fields of
   * the same name.
   */
  protected ItemRouteShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMap,
      ImageView ivPromo,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.ivPromo = ivPromo;
    this.tvTitle = tvTitle;
  }

  /**
   * The implementation stores the node, sets its dirty bit and schedules a rebind.
   */
  public abstract void setNode(@Nullable Node node);

  @Nullable
  public Node getNode() {
    return mNode;
  }

  @NonNull
  public static ItemRouteShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemRouteShopBinding>inflateInternal(inflater, R.layout.item_route_shop, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRouteShopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRouteShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false, the root is unattached and its XML layout params are not
    // applied.
    return ViewDataBinding.<ItemRouteShopBinding>inflateInternal(inflater, R.layout.item_route_shop, null, false, component);
  }

  public static ItemRouteShopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRouteShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_route_shop layout, because the cast assumes a binding
    // of this type.
    return (ItemRouteShopBinding)bind(component, view, R.layout.item_route_shop);
  }
}

/*
 * Declares the binding for one image in the shop detail layout, exposing ivImage and holding the
 * URL string to load into it. The inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated overloads. Those inflate or bind
 * R.layout.item_shop_detail_image through ViewDataBinding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;
import java.lang.String;

public abstract class ItemShopDetailImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  /**
   * Assigned only by the subclass's setUrl, which also requests a rebind; getUrl returns null
   * until a URL is set.
   */
  @Bindable
  protected String mUrl;

  protected ItemShopDetailImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
  }

  public abstract void setUrl(@Nullable String url);

  @Nullable
  public String getUrl() {
    return mUrl;
  }

  @NonNull
  public static ItemShopDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; otherwise root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemShopDetailImageBinding>inflateInternal(inflater, R.layout.item_shop_detail_image, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShopDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShopDetailImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent the view is left detached and gets no container layout params.
    return ViewDataBinding.<ItemShopDetailImageBinding>inflateInternal(inflater, R.layout.item_shop_detail_image, null, false, component);
  }

  public static ItemShopDetailImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShopDetailImageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from R.layout.item_shop_detail_image, since the
    // layout id picks the binding class.
    return (ItemShopDetailImageBinding)bind(component, view, R.layout.item_shop_detail_image);
  }
}

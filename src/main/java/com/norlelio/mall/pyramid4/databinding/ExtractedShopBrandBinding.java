/*
 * Declares the data-binding view of the extracted_shop_brand layout, with a LinearLayout container
 * and a RecyclerView of brands as final fields. The inflate and bind overloads all reach
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * DataBindingUtil.getDefaultComponent() is used when no component is passed.
 * ExtractedShopBrandBindingImpl extends this class and supplies both views. No bindable variables
 * are declared.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ExtractedShopBrandBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvBrand;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields.
   */
  protected ExtractedShopBrandBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llParent,
      RecyclerView rvBrand) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.rvBrand = rvBrand;
  }

  @NonNull
  public static ExtractedShopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component; root may be null only when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedShopBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and attaches it to root only when attachToRoot is true.
    return ViewDataBinding.<ExtractedShopBrandBinding>inflateInternal(inflater, R.layout.extracted_shop_brand, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedShopBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedShopBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns the view detached, with no parent.
    return ViewDataBinding.<ExtractedShopBrandBinding>inflateInternal(inflater, R.layout.extracted_shop_brand, null, false, component);
  }

  public static ExtractedShopBrandBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedShopBrandBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an extracted_shop_brand layout, since the result is cast to
    // this type.
    return (ExtractedShopBrandBinding)bind(component, view, R.layout.extracted_shop_brand);
  }
}

/*
 * Declares the data-binding view of the extracted_shop_similar layout, exposing a ConstraintLayout
 * container as clParent and a RecyclerView of shops as rvShop. The static inflate overloads all
 * reach ViewDataBinding.inflateInternal with this layout id, and the bind overloads reach
 * ViewDataBinding.bind. DataBindingUtil.getDefaultComponent() is passed whenever the caller gives
 * no component. No bindable variables are declared, so the class serves only to give typed access
 * to those two views.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ExtractedShopSimilarBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvShop;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields.
   */
  protected ExtractedShopSimilarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clParent,
      RecyclerView rvShop) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clParent = clParent;
    this.rvShop = rvShop;
  }

  @NonNull
  public static ExtractedShopSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards; root may be null only if attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedShopSimilarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaches it only when attachToRoot is true, and returns the
    // binding typed as this class.
    return ViewDataBinding.<ExtractedShopSimilarBinding>inflateInternal(inflater, R.layout.extracted_shop_similar, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedShopSimilarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedShopSimilarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached and without parent layout
    // params.
    return ViewDataBinding.<ExtractedShopSimilarBinding>inflateInternal(inflater, R.layout.extracted_shop_similar, null, false, component);
  }

  public static ExtractedShopSimilarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedShopSimilarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind, so view must be the root of an
    // extracted_shop_similar layout.
    return (ExtractedShopSimilarBinding)bind(component, view, R.layout.extracted_shop_similar);
  }
}

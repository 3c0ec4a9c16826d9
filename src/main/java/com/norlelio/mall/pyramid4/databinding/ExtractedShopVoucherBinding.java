/*
 * Declares the typed view references of a layout with a LinearLayout root that holds a
 * RecyclerView, and offers static ways to create the binding: inflate overloads build a new view
 * tree from the layout, and bind wraps a tree that is already inflated. The overloads without a
 * component argument pass DataBindingUtil's default component to the deprecated ones. Those hand
 * the layout id to ViewDataBinding, which creates the matching concrete binding class.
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

public abstract class ExtractedShopVoucherBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvReward;

  /**
   * _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it;
   * the subclass supplies the views from its mapped array.
   */
  protected ExtractedShopVoucherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llParent,
      RecyclerView rvReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.rvReward = rvReward;
  }

  @NonNull
  public static ExtractedShopVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the process-wide default component, which stays null unless one has been set on
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedShopVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExtractedShopVoucherBinding>inflateInternal(inflater, R.layout.extracted_shop_voucher, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedShopVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedShopVoucherBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root is inflated detached, and the caller must attach it.
    return ViewDataBinding.<ExtractedShopVoucherBinding>inflateInternal(inflater, R.layout.extracted_shop_voucher, null, false, component);
  }

  public static ExtractedShopVoucherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedShopVoucherBinding bind(@NonNull View view, @Nullable Object component) {
    // The library uses the layout id extracted_shop_voucher to choose which binding class to build
    // for the view before the cast.
    return (ExtractedShopVoucherBinding)bind(component, view, R.layout.extracted_shop_voucher);
  }
}

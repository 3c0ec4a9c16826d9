/*
 * Declares the view holder for the extracted_campaign_shops layout under AndroidX data binding. It
 * exposes a See-all button, the parent ConstraintLayout, a shop RecyclerView and a label TextView
 * as final fields, each set once by the constructor. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and those calls
 * choose the concrete subclass that fills the fields. The shorter overloads only add
 * DataBindingUtil's default component.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norlelio.mall.pyramid4.R;

public abstract class ExtractedCampaignShopsBinding extends ViewDataBinding {
  protected ExtractedCampaignShopsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSeeAll, ConstraintLayout clParent, RecyclerView rvShop,
      TextView tvShopLbl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvShop = rvShop;
    this.tvShopLbl = tvShopLbl;
  }

  public final AppCompatButton btnSeeAll;

  public final ConstraintLayout clParent;

  public final RecyclerView rvShop;

  public final TextView tvShopLbl;

  @NonNull
  public static ExtractedCampaignShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; the four-argument overload
    // below does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExtractedCampaignShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ExtractedCampaignShopsBinding>inflateInternal(inflater, R.layout.extracted_campaign_shops, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedCampaignShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExtractedCampaignShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to any view.
    return ViewDataBinding.<ExtractedCampaignShopsBinding>inflateInternal(inflater, R.layout.extracted_campaign_shops, null, false, component);
  }

  public static ExtractedCampaignShopsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedCampaignShopsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated extracted_campaign_shops layout for the cast to
    // this type to hold.
    return (ExtractedCampaignShopsBinding)bind(component, view, R.layout.extracted_campaign_shops);
  }
}

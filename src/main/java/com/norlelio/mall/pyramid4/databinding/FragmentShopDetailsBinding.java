/*
 * Abstract data-binding base for the shop details layout, together with the bindable
 * ShopDetailsViewModel. It exposes the buttons, image carousel, pager indicator and scroll
 * container as views, and the four included section layouts plus the detail toolbar as typed child
 * bindings. Every inflate and bind overload ends at ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_shop_details. The non-deprecated overloads first supply DataBindingUtil's
 * default component. Values reach the views through the abstract setViewModel, which a concrete
 * subclass implements.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.shop.ShopDetailsViewModel;
import com.rbrooks.indefinitepagerindicator.IndefinitePagerIndicator;

public abstract class FragmentShopDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMap;

  @NonNull
  public final AppCompatButton btnPhone;

  @NonNull
  public final AppCompatButton btnPhone2;

  @NonNull
  public final MaterialCardView cvImage;

  /**
   * iBrands, iPromos, iShops and iVouchers are bindings of included layouts rather than views, so
   * their children are reached through them; iToolbar likewise wraps the included detail toolbar.
   */
  @NonNull
  public final ExtractedShopBrandBinding iBrands;

  @NonNull
  public final ExtractedShopPromoBinding iPromos;

  @NonNull
  public final ExtractedShopSimilarBinding iShops;

  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ExtractedShopVoucherBinding iVouchers;

  /**
   * Indicator view from the indefinitepagerindicator library, held as a plain final reference like
   * the other views.
   */
  @NonNull
  public final IndefinitePagerIndicator ipiImages;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * Protected so the implementing subclass can store the model; it stays null until that happens.
   */
  @Bindable
  protected ShopDetailsViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks; the view
   * arguments arrive already looked up and are stored as final fields.
   */
  protected FragmentShopDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMap, AppCompatButton btnPhone, AppCompatButton btnPhone2,
      MaterialCardView cvImage, ExtractedShopBrandBinding iBrands,
      ExtractedShopPromoBinding iPromos, ExtractedShopSimilarBinding iShops,
      ToolbarDetailBinding iToolbar, ExtractedShopVoucherBinding iVouchers,
      IndefinitePagerIndicator ipiImages, ImageView ivPromo, ImageView ivVoucher,
      LinearLayout llChild, RecyclerView rvImages, NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.btnPhone = btnPhone;
    this.btnPhone2 = btnPhone2;
    this.cvImage = cvImage;
    this.iBrands = iBrands;
    this.iPromos = iPromos;
    this.iShops = iShops;
    this.iToolbar = iToolbar;
    this.iVouchers = iVouchers;
    this.ipiImages = ipiImages;
    this.ivPromo = ivPromo;
    this.ivVoucher = ivVoucher;
    this.llChild = llChild;
    this.rvImages = rvImages;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable ShopDetailsViewModel viewModel);

  @Nullable
  public ShopDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and defers to the deprecated overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentShopDetailsBinding>inflateInternal(inflater, R.layout.fragment_shop_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the returned tree is detached and the caller must add getRoot
    // where it is needed.
    return ViewDataBinding.<FragmentShopDetailsBinding>inflateInternal(inflater, R.layout.fragment_shop_details, null, false, component);
  }

  @NonNull
  public static FragmentShopDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShopDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Only wraps an existing view tree of this layout; the cast depends on the framework producing
    // this layout's binding type.
    return (FragmentShopDetailsBinding)bind(component, view, R.layout.fragment_shop_details);
  }
}

/*
 * Declares the view fields and the PromotionDetailsViewModel variable for the promotion-details
 * layout, leaving setViewModel to a subclass. The static inflate and bind overloads build the
 * concrete binding through ViewDataBinding using R.layout.fragment_promotion_details. The
 * overloads without a component pass DataBindingUtil's default component.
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

import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsViewModel;

public abstract class FragmentPromotionDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnMap;

  @NonNull
  public final AppCompatButton btnShop;

  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * Stored by the subclass's setViewModel and returned by getViewModel; it stays null until set.
   */
  @Bindable
  protected PromotionDetailsViewModel mViewModel;

  protected FragmentPromotionDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnMap, AppCompatButton btnShop, ToolbarDetailBinding iToolbar,
      ImageView ivImage, LinearLayout llChild, NestedScrollView svParent) {
    // _localFieldCount is chosen by the subclass and sizes its observer slots; the views come
    // already found from the inflated tree.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMap = btnMap;
    this.btnShop = btnShop;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.svParent = svParent;
  }

  public abstract void setViewModel(@Nullable PromotionDetailsViewModel viewModel);

  @Nullable
  public PromotionDetailsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component and leaves the parent and attach choice to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPromotionDetailsBinding>inflateInternal(inflater, R.layout.fragment_promotion_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPromotionDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container.
    return ViewDataBinding.<FragmentPromotionDetailsBinding>inflateInternal(inflater, R.layout.fragment_promotion_details, null, false, component);
  }

  public static FragmentPromotionDetailsBinding bind(@NonNull View view) {
    // Binds an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPromotionDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, relying on the view having been inflated from
    // fragment_promotion_details.
    return (FragmentPromotionDetailsBinding)bind(component, view, R.layout.fragment_promotion_details);
  }
}

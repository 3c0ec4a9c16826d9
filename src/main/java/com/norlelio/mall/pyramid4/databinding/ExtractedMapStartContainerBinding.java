/*
 * Declares the view fields and the bindable shop of the extracted_map_start_container layout. A
 * subclass implements setShop and keeps the views in step with it. The static factories create a
 * binding either by inflating the layout or by wrapping an existing view. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent, and the deprecated overloads that take one
 * do the real work through ViewDataBinding.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Location;

public abstract class ExtractedMapStartContainerBinding extends ViewDataBinding {
  @NonNull
  public final Button btnGo;

  @NonNull
  public final ConstraintLayout clGoLayout;

  @NonNull
  public final ConstraintLayout clSize;

  @NonNull
  public final MaterialCardView cvImage;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPromo;

  @NonNull
  public final ImageView ivVoucher;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  /**
   * Backing store for getShop. It is written by the subclass in setShop and read when bindings
   * execute; it stays null until a shop is set.
   */
  @Bindable
  protected Location mShop;

  /**
   * Receives views already resolved by the subclass. _localFieldCount tells ViewDataBinding how
   * many observable fields it must track.
   */
  protected ExtractedMapStartContainerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnGo, ConstraintLayout clGoLayout, ConstraintLayout clSize,
      MaterialCardView cvImage, ImageView ivLogo, ImageView ivPromo, ImageView ivVoucher,
      LinearLayout llSize, LinearLayout llTags, TextView tvDescription, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGo = btnGo;
    this.clGoLayout = clGoLayout;
    this.clSize = clSize;
    this.cvImage = cvImage;
    this.ivLogo = ivLogo;
    this.ivPromo = ivPromo;
    this.ivVoucher = ivVoucher;
    this.llSize = llSize;
    this.llTags = llTags;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Subclasses store the value, mark it dirty and schedule a rebind; null is accepted.
   */
  public abstract void setShop(@Nullable Location shop);

  @Nullable
  public Location getShop() {
    // Returns the last value stored by setShop, or null before any call.
    return mShop;
  }

  @NonNull
  public static ExtractedMapStartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedMapStartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout id and wraps the result in a binding. It attaches to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ExtractedMapStartContainerBinding>inflateInternal(inflater, R.layout.extracted_map_start_container, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedMapStartContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedMapStartContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is never attached here.
    return ViewDataBinding.<ExtractedMapStartContainerBinding>inflateInternal(inflater, R.layout.extracted_map_start_container, null, false, component);
  }

  public static ExtractedMapStartContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedMapStartContainerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited three-argument bind looks up a binding by layout id and returns a general
    // ViewDataBinding, hence the cast. It expects view to be the root of this layout.
    return (ExtractedMapStartContainerBinding)bind(component, view, R.layout.extracted_map_start_container);
  }
}

/*
 * Gives typed access to the card, image and title views of the item_hori_promotion layout and to
 * the Promotion they show. The inflate overloads create the view tree along with its binding, and
 * bind attaches a binding to an existing view. All of them go through ViewDataBinding with this
 * layout's id. The view fields are fixed in the constructor, and mPromo is written by the
 * subclass's setPromo and returned by getPromo.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Promotion;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemHoriPromotionBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Observable property that is null until setPromo is first called.
   */
  @Bindable
  protected Promotion mPromo;

  protected ItemHoriPromotionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      ImageView ivImage,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  public abstract void setPromo(@Nullable Promotion promo);

  @Nullable
  public Promotion getPromo() {
    return mPromo;
  }

  @NonNull
  public static ItemHoriPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoriPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding for the new views.
    return ViewDataBinding.<ItemHoriPromotionBinding>inflateInternal(inflater, R.layout.item_hori_promotion, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHoriPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemHoriPromotionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and no attach, the view is inflated standalone, without layout params from a
    // parent.
    return ViewDataBinding.<ItemHoriPromotionBinding>inflateInternal(inflater, R.layout.item_hori_promotion, null, false, component);
  }

  public static ItemHoriPromotionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHoriPromotionBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout's id and casts it to this type.
    return (ItemHoriPromotionBinding)bind(component, view, R.layout.item_hori_promotion);
  }
}

/*
 * Declares the binding for the item_campaign layout. It exposes the root MaterialCardView and the
 * image view and holds the bindable Campaign. Storing the campaign and updating the view are left
 * to the concrete subclass's setCampaign. The static inflate overloads create the view tree from
 * the layout, and bind attaches to a view that already exists. Overloads without a component
 * argument pass DataBindingUtil's default component.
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
import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.models.Campaign;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ItemCampaignBinding extends ViewDataBinding {
  @NonNull
  public final MaterialCardView cvParent;

  @NonNull
  public final ImageView ivImage;

  /**
   * Written only by the subclass's setCampaign; getCampaign returns it unchanged and is null until
   * a campaign is set.
   */
  @Bindable
  protected Campaign mCampaign;

  protected ItemCampaignBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cvParent,
      ImageView ivImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvParent = cvParent;
    this.ivImage = ivImage;
  }

  public abstract void setCampaign(@Nullable Campaign campaign);

  @Nullable
  public Campaign getCampaign() {
    return mCampaign;
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the view is added to root; with false, root only provides layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCampaignBinding>inflateInternal(inflater, R.layout.item_campaign, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCampaignBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is passed, so the caller must place the returned root view in a container itself.
    return ViewDataBinding.<ItemCampaignBinding>inflateInternal(inflater, R.layout.item_campaign, null, false, component);
  }

  public static ItemCampaignBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCampaignBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from item_campaign for the returned binding to be of this
    // type and the cast to hold.
    return (ItemCampaignBinding)bind(component, view, R.layout.item_campaign);
  }
}

/*
 * Abstract binding for the campaign details screen. It holds handles for seven included bindings
 * (activities, contests, events, promotions, scan rewards, shops and a detail toolbar), an image,
 * a LinearLayout container and a NestedScrollView parent, plus a bindable
 * CampaignDetailsViewModel. A subclass supplies the handles through the protected constructor and
 * implements setViewModel, while getViewModel only reads back mViewModel. The static inflate and
 * bind overloads all resolve to the fragment_campaign_details layout and use DataBindingUtil's
 * default component when none is given.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.norlelio.mall.pyramid4.R;
import com.norlelio.mall.pyramid4.campaign.CampaignDetailsViewModel;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class FragmentCampaignDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ExtractedCampaignActivitiesBinding iActivities;

  @NonNull
  public final ExtractedCampaignContestsBinding iContests;

  @NonNull
  public final ExtractedCampaignEventsBinding iEvents;

  @NonNull
  public final ExtractedCampaignPromotionsBinding iPromos;

  @NonNull
  public final ExtractedCampaignScanRewardsBinding iScanRewards;

  @NonNull
  public final ExtractedCampaignShopsBinding iShops;

  @NonNull
  public final ToolbarDetailBinding iToolbar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * Null until a view model is set; getViewModel returns this field as it stands.
   */
  @Bindable
  protected CampaignDetailsViewModel mViewModel;

  /**
   * Each argument is stored once as a final handle; the included bindings come in already built
   * for their own layouts.
   */
  protected FragmentCampaignDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ExtractedCampaignActivitiesBinding iActivities,
      ExtractedCampaignContestsBinding iContests,
      ExtractedCampaignEventsBinding iEvents,
      ExtractedCampaignPromotionsBinding iPromos,
      ExtractedCampaignScanRewardsBinding iScanRewards,
      ExtractedCampaignShopsBinding iShops,
      ToolbarDetailBinding iToolbar,
      ImageView ivImage,
      LinearLayout llChild,
      NestedScrollView svParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iActivities = iActivities;
    this.iContests = iContests;
    this.iEvents = iEvents;
    this.iPromos = iPromos;
    this.iScanRewards = iScanRewards;
    this.iShops = iShops;
    this.iToolbar = iToolbar;
    this.ivImage = ivImage;
    this.llChild = llChild;
    this.svParent = svParent;
  }

  /**
   * Left to the subclass, which decides what to rebind when the model changes.
   */
  public abstract void setViewModel(@Nullable CampaignDetailsViewModel viewModel);

  @Nullable
  public CampaignDetailsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; attachToRoot is passed through, so a null root goes with
   * attachToRoot false.
   */
  @NonNull
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here or in the parentless variant below, both with
    // fragment_campaign_details.
    return ViewDataBinding.<FragmentCampaignDetailsBinding>inflateInternal(inflater, R.layout.fragment_campaign_details, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCampaignDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching; the caller places the root.
    return ViewDataBinding.<FragmentCampaignDetailsBinding>inflateInternal(inflater, R.layout.fragment_campaign_details, null, false, component);
  }

  public static FragmentCampaignDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCampaignDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_campaign_details and casts the base result to
    // this type.
    return (FragmentCampaignDetailsBinding)bind(component, view, R.layout.fragment_campaign_details);
  }
}

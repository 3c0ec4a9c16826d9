/*
 * Offers typed fields for the see-all button, parent ConstraintLayout, scan-rewards RecyclerView
 * and label of the campaign scan rewards layout. Static factories inflate
 * R.layout.extracted_campaign_scan_rewards or bind an existing view of that layout. Overloads
 * without a component fall back to DataBindingUtil's default component and forward to the
 * overloads that call ViewDataBinding. ExtractedCampaignScanRewardsBindingImpl sets the fields
 * once, through the protected constructor.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.norlelio.mall.pyramid4.R;
import java.lang.Deprecated;
import java.lang.Object;

public abstract class ExtractedCampaignScanRewardsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvScanRewards;

  @NonNull
  public final TextView tvScanRewardsLbl;

  protected ExtractedCampaignScanRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSeeAll,
      ConstraintLayout clParent,
      RecyclerView rvScanRewards,
      TextView tvScanRewardsLbl) {
    // _localFieldCount is how many observed fields ViewDataBinding keeps slots for. The Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvScanRewards = rvScanRewards;
    this.tvScanRewardsLbl = tvScanRewardsLbl;
  }

  @NonNull
  public static ExtractedCampaignScanRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true attaches the inflated view to root. False with a non-null root uses root
    // just for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedCampaignScanRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the scan rewards layout and returns its binding, cast to this type.
    return ViewDataBinding.<ExtractedCampaignScanRewardsBinding>inflateInternal(inflater, R.layout.extracted_campaign_scan_rewards, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedCampaignScanRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedCampaignScanRewardsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and unattached, leaving the caller to place the root view.
    return ViewDataBinding.<ExtractedCampaignScanRewardsBinding>inflateInternal(inflater, R.layout.extracted_campaign_scan_rewards, null, false, component);
  }

  public static ExtractedCampaignScanRewardsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedCampaignScanRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the scan rewards layout; the binding ViewDataBinding.bind
    // returns is cast to this type.
    return (ExtractedCampaignScanRewardsBinding)bind(component, view, R.layout.extracted_campaign_scan_rewards);
  }
}

/*
 * Exposes the see-all button, parent ConstraintLayout, contest RecyclerView and label of the
 * campaign contests layout as typed public fields. Static factories inflate
 * R.layout.extracted_campaign_contests or bind an existing view of it. Overloads without a
 * component supply DataBindingUtil's default component to the overloads that take one, which
 * delegate to ViewDataBinding. The protected constructor is the only place the fields are set,
 * called by ExtractedCampaignContestsBindingImpl.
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

public abstract class ExtractedCampaignContestsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvContest;

  @NonNull
  public final TextView tvContestLbl;

  protected ExtractedCampaignContestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSeeAll,
      ConstraintLayout clParent,
      RecyclerView rvContest,
      TextView tvContestLbl) {
    // _localFieldCount tells ViewDataBinding how many observed fields to track. The Impl subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvContest = rvContest;
    this.tvContestLbl = tvContestLbl;
  }

  @NonNull
  public static ExtractedCampaignContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root. False with a non-null root uses root only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedCampaignContestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the contests layout and returns its binding, cast to this type.
    return ViewDataBinding.<ExtractedCampaignContestsBinding>inflateInternal(inflater, R.layout.extracted_campaign_contests, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedCampaignContestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedCampaignContestsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attaching; the caller must add the root view to a hierarchy.
    return ViewDataBinding.<ExtractedCampaignContestsBinding>inflateInternal(inflater, R.layout.extracted_campaign_contests, null, false, component);
  }

  public static ExtractedCampaignContestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedCampaignContestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of the contests layout; the binding ViewDataBinding returns is
    // cast here.
    return (ExtractedCampaignContestsBinding)bind(component, view, R.layout.extracted_campaign_contests);
  }
}

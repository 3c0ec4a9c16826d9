/*
 * Gives typed access to the see-all button, parent ConstraintLayout, event RecyclerView and label
 * of the campaign events layout. Static factories inflate R.layout.extracted_campaign_events or
 * attach to a view already built from it. Overloads without a component use DataBindingUtil's
 * default component and forward to overloads that call ViewDataBinding.
 * ExtractedCampaignEventsBindingImpl fills the fields through the protected constructor.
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

public abstract class ExtractedCampaignEventsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final TextView tvEventLbl;

  protected ExtractedCampaignEventsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnSeeAll,
      ConstraintLayout clParent,
      RecyclerView rvEvent,
      TextView tvEventLbl) {
    // _localFieldCount is the number of observed fields ViewDataBinding reserves. The Impl
    // subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvEvent = rvEvent;
    this.tvEventLbl = tvEventLbl;
  }

  @NonNull
  public static ExtractedCampaignEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the view to root. False with a non-null root only borrows its layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedCampaignEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding inflates the events layout and returns its binding, cast to this type.
    return ViewDataBinding.<ExtractedCampaignEventsBinding>inflateInternal(inflater, R.layout.extracted_campaign_events, root, attachToRoot, component);
  }

  @NonNull
  public static ExtractedCampaignEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ExtractedCampaignEventsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with no parent; placing the root view is up to the caller.
    return ViewDataBinding.<ExtractedCampaignEventsBinding>inflateInternal(inflater, R.layout.extracted_campaign_events, null, false, component);
  }

  public static ExtractedCampaignEventsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExtractedCampaignEventsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the events layout's root; the binding from ViewDataBinding.bind is cast to
    // this type.
    return (ExtractedCampaignEventsBinding)bind(component, view, R.layout.extracted_campaign_events);
  }
}

/*
 * Wraps the extracted_home_campaign layout, whose root is itself a RecyclerView. bind does no id
 * lookups and only casts the root, so rootView and rvCampaign are the same object.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.norlelio.mall.pyramid4.R;

public final class ExtractedHomeCampaignBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvCampaign;

  private ExtractedHomeCampaignBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCampaign) {
    this.rootView = rootView;
    this.rvCampaign = rvCampaign;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedHomeCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedHomeCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToRoot is false and the addView below attaches only on
    // request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.extracted_home_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedHomeCampaignBinding bind(@NonNull View rootView) {
    // An explicit null check, since no lookup would fail first; a null root throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RecyclerView; nothing below checks the type
    // again.
    RecyclerView rvCampaign = (RecyclerView) rootView;

    return new ExtractedHomeCampaignBinding((RecyclerView) rootView, rvCampaign);
  }
}

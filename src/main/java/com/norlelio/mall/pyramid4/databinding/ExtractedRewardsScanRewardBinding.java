/*
 * Gives typed access to the views of the extracted_rewards_scan_reward layout: a see-all button, a
 * RecyclerView of scan rewards, and the root ConstraintLayout, which is exposed both as the root
 * and as clParent. inflate inflates the layout and hands the view to bind, which finds each
 * required child by id and either builds the binding or throws naming the id it could not find.
 * References are fixed once in the private constructor.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlelio.mall.pyramid4.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ExtractedRewardsScanRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvScanRewards;

  /**
   * Private, so construction happens only in bind after both lookups succeed.
   */
  private ExtractedRewardsScanRewardBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnSeeAll, @NonNull ConstraintLayout clParent, @NonNull RecyclerView rvScanRewards) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvScanRewards = rvScanRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedRewardsScanRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the returned root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedRewardsScanRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflate time; the view is added to parent separately, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.extracted_rewards_scan_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedRewardsScanRewardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves the block with id set to the view that failed. For example, a
    // missing RecyclerView exits with id equal to R.id.rv_scan_rewards.
    missingId: {
      id = R.id.btn_see_all;
      AppCompatButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      id = R.id.rv_scan_rewards;
      RecyclerView rvScanRewards = ViewBindings.findChildViewById(rootView, id);
      if (rvScanRewards == null) {
        break missingId;
      }

      // clParent is not looked up by id; it is the root itself, so clParent and getRoot() return
      // the same view.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      return new ExtractedRewardsScanRewardBinding((ConstraintLayout) rootView, btnSeeAll, clParent, rvScanRewards);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

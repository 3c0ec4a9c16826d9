/*
 * Binds the fragment_rewards layout: a root ConstraintLayout, a scroll view, a border layout, a
 * title and four included sections, each wrapped in its own binding class. inflate inflates
 * detached, attaches afterwards when asked, then hands the root to bind. bind resolves every id in
 * order and either returns a complete binding or throws, naming the first id it could not find.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four included sections are exposed as their own binding objects, so their inner views are
   * reached through these fields rather than directly.
   */
  @NonNull
  public final ExtractedRewardsCatalogueBinding iCatalogueVoucher;

  @NonNull
  public final ExtractedRewardsButtonsBinding iExtraButtons;

  @NonNull
  public final ExtractedRewardsMyVouchersBinding iMyVoucher;

  @NonNull
  public final ExtractedRewardsScanRewardBinding iScanRewards;

  @NonNull
  public final LinearLayout llBorder1;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvTitle;

  private FragmentRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtractedRewardsCatalogueBinding iCatalogueVoucher,
      @NonNull ExtractedRewardsButtonsBinding iExtraButtons,
      @NonNull ExtractedRewardsMyVouchersBinding iMyVoucher,
      @NonNull ExtractedRewardsScanRewardBinding iScanRewards, @NonNull LinearLayout llBorder1,
      @NonNull NestedScrollView svParent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iCatalogueVoucher = iCatalogueVoucher;
    this.iExtraButtons = iExtraButtons;
    this.iMyVoucher = iMyVoucher;
    this.iScanRewards = iScanRewards;
    this.llBorder1 = llBorder1;
    this.svParent = svParent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the root is added below only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // An included section is looked up as a plain View by the id given to its include and then
      // wrapped by that section's binding. A null lookup skips the wrapping and jumps to the error
      // path.
      id = R.id.i_catalogue_voucher;
      View iCatalogueVoucher = ViewBindings.findChildViewById(rootView, id);
      if (iCatalogueVoucher == null) {
        break missingId;
      }
      ExtractedRewardsCatalogueBinding bindingICatalogueVoucher = ExtractedRewardsCatalogueBinding.bind(iCatalogueVoucher);

      id = R.id.i_extra_buttons;
      View iExtraButtons = ViewBindings.findChildViewById(rootView, id);
      if (iExtraButtons == null) {
        break missingId;
      }
      ExtractedRewardsButtonsBinding bindingIExtraButtons = ExtractedRewardsButtonsBinding.bind(iExtraButtons);

      id = R.id.i_my_voucher;
      View iMyVoucher = ViewBindings.findChildViewById(rootView, id);
      if (iMyVoucher == null) {
        break missingId;
      }
      ExtractedRewardsMyVouchersBinding bindingIMyVoucher = ExtractedRewardsMyVouchersBinding.bind(iMyVoucher);

      id = R.id.i_scan_rewards;
      View iScanRewards = ViewBindings.findChildViewById(rootView, id);
      if (iScanRewards == null) {
        break missingId;
      }
      ExtractedRewardsScanRewardBinding bindingIScanRewards = ExtractedRewardsScanRewardBinding.bind(iScanRewards);

      // The remaining views are plain widgets, checked the same way; id is updated before each
      // lookup so the failure message names the right one.
      id = R.id.ll_border1;
      LinearLayout llBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (llBorder1 == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout for this cast to succeed.
      return new FragmentRewardsBinding((ConstraintLayout) rootView, bindingICatalogueVoucher,
          bindingIExtraButtons, bindingIMyVoucher, bindingIScanRewards, llBorder1, svParent,
          tvTitle);
    }
    // Reached only by a break; converting id with getResourceName gives a readable name in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

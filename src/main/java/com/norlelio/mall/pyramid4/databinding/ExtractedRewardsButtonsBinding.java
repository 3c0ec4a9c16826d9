/*
 * Gives typed access to the four buttons of the extracted_rewards_buttons layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate the layout and then pass the view to bind, and
 * a caller holding an already inflated view can call bind directly. bind finds each button by id
 * under the root and builds the binding only when all four are present; otherwise it throws,
 * naming the id that failed. The only state is the set of view references fixed in the private
 * constructor.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlelio.mall.pyramid4.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class ExtractedRewardsButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnMyReceipt;

  @NonNull
  public final AppCompatButton btnMyVouchers;

  @NonNull
  public final AppCompatButton btnRewardsCatalogue;

  @NonNull
  public final AppCompatButton btnScanReceipt;

  /**
   * Private, so every instance comes from bind, which has already confirmed that each view is
   * non-null.
   */
  private ExtractedRewardsButtonsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnMyReceipt, @NonNull AppCompatButton btnMyVouchers, @NonNull AppCompatButton btnRewardsCatalogue, @NonNull AppCompatButton btnScanReceipt) {
    this.rootView = rootView;
    this.btnMyReceipt = btnMyReceipt;
    this.btnMyVouchers = btnMyVouchers;
    this.btnRewardsCatalogue = btnRewardsCatalogue;
    this.btnScanReceipt = btnScanReceipt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedRewardsButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached to a parent nor given layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedRewardsButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach forced to false and adds the view afterwards, so parent is used here
    // only for layout params. When attachToParent is true, parent must be non-null or addView
    // fails.
    View root = inflater.inflate(R.layout.extracted_rewards_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedRewardsButtonsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path, and id always holds
    // the id that failed. For example, if btn_my_vouchers is absent, the block is left with id
    // equal to R.id.btn_my_vouchers.
    missingId: {
      id = R.id.btn_my_receipt;
      AppCompatButton btnMyReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnMyReceipt == null) {
        break missingId;
      }

      id = R.id.btn_my_vouchers;
      AppCompatButton btnMyVouchers = ViewBindings.findChildViewById(rootView, id);
      if (btnMyVouchers == null) {
        break missingId;
      }

      id = R.id.btn_rewards_catalogue;
      AppCompatButton btnRewardsCatalogue = ViewBindings.findChildViewById(rootView, id);
      if (btnRewardsCatalogue == null) {
        break missingId;
      }

      id = R.id.btn_scan_receipt;
      AppCompatButton btnScanReceipt = ViewBindings.findChildViewById(rootView, id);
      if (btnScanReceipt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ExtractedRewardsButtonsBinding((ConstraintLayout) rootView, btnMyReceipt, btnMyVouchers, btnRewardsCatalogue, btnScanReceipt);
    }
    // Turns the numeric id into its resource name so the message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

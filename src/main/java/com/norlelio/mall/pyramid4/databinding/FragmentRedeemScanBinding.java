/*
 * Holds typed references to the redeem-scan layout's root ConstraintLayout, the manual and scan
 * buttons, the included toolbar's binding and the scan ImageView. Both inflate overloads inflate
 * without attaching, attach on request and then call bind. bind looks up btn_manual, btn_scan,
 * i_toolbar and iv_scan in that order, stopping at the first one that is missing and throwing a
 * NullPointerException naming its ID. The included toolbar view is wrapped by ToolbarBinding.bind
 * before the scan image is looked up.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class FragmentRedeemScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnManual;

  @NonNull
  public final AppCompatButton btnScan;

  /**
   * Unlike the button and image fields, this holds a binding for the included layout, so its own
   * child views are reached through it.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView ivScan;

  /**
   * Private, so instances exist only after bind has found every required view.
   */
  private FragmentRedeemScanBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatButton btnManual, @NonNull AppCompatButton btnScan, @NonNull ToolbarBinding iToolbar, @NonNull ImageView ivScan) {
    this.rootView = rootView;
    this.btnManual = btnManual;
    this.btnScan = btnScan;
    this.iToolbar = iToolbar;
    this.ivScan = ivScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRedeemScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment; the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRedeemScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the parent's layout params, and the view is added by hand below.
    // Passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_redeem_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRedeemScanBinding bind(@NonNull View rootView) {
    // id tracks the current lookup; with btn_manual and btn_scan found but no i_toolbar, the break
    // leaves id at R.id.i_toolbar and the message names it.
    int id;
    missingId: {
      id = R.id.btn_manual;
      AppCompatButton btnManual = ViewBindings.findChildViewById(rootView, id);
      if (btnManual == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // ToolbarBinding.bind runs before iv_scan is checked, so a toolbar missing its own required
      // views fails inside that call before this method can report a missing iv_scan.
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws.
      return new FragmentRedeemScanBinding((ConstraintLayout) rootView, btnManual, btnScan, binding_iToolbar, ivScan);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

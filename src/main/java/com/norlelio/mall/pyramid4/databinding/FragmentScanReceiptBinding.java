/*
 * Binds the scan-receipt view tree, rooted at a ConstraintLayout, to typed fields for its button,
 * card, toolbar, progress bar and text views. inflate builds the tree under an optional parent and
 * hands it to bind. bind resolves every required child by id in a fixed order. It either returns a
 * fully populated binding or throws on the first id it cannot find.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;

public final class FragmentScanReceiptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTerms;

  @NonNull
  public final MaterialCardView cvScan;

  /**
   * Not a view but a nested binding built from the included toolbar's root, so the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvSubmitLbl;

  private FragmentScanReceiptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTerms, @NonNull MaterialCardView cvScan,
      @NonNull ToolbarBinding iToolbar, @NonNull LinearLayout llLine,
      @NonNull ProgressBar pbProgress, @NonNull TextView tvBody,
      @NonNull TextView tvSubmitLbl) {
    this.rootView = rootView;
    this.btnTerms = btnTerms;
    this.cvScan = cvScan;
    this.iToolbar = iToolbar;
    this.llLine = llLine;
    this.pbProgress = pbProgress;
    this.tvBody = tvBody;
    this.tvSubmitLbl = tvSubmitLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.fragment_scan_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanReceiptBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when any check breaks out of the block, id names the view
      // that was not found. For example, if tv_body is absent, the first five lookups succeed and
      // the exception reports tv_body.
      id = R.id.btn_terms;
      AppCompatButton btnTerms = ViewBindings.findChildViewById(rootView, R.id.btn_terms);
      if (btnTerms == null) {
        break missingId;
      }

      id = R.id.cv_scan;
      MaterialCardView cvScan = ViewBindings.findChildViewById(rootView, R.id.cv_scan);
      if (cvScan == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      // Looked up as a plain View because only the include's root is needed; it is then handed to
      // ToolbarBinding.bind.
      View iToolbar = ViewBindings.findChildViewById(rootView, R.id.i_toolbar);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.ll_line;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, R.id.ll_line);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, R.id.pb_progress);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.tv_body;
      TextView tvBody = ViewBindings.findChildViewById(rootView, R.id.tv_body);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tv_submit_lbl;
      TextView tvSubmitLbl = ViewBindings.findChildViewById(rootView, R.id.tv_submit_lbl);
      if (tvSubmitLbl == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails with
      // ClassCastException.
      return new FragmentScanReceiptBinding((ConstraintLayout) rootView, btnTerms, cvScan,
          binding_iToolbar, llLine, pbProgress, tvBody, tvSubmitLbl);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_handsfree_scan layout and exposes a scan button, an image, a step
 * label pair, a child container and a toolbar binding as typed fields. Both inflate overloads end
 * in bind. bind looks each view up by id, takes clParent as the root itself and binds the toolbar
 * through ToolbarBinding. Only after all of that does it call the private constructor. A missing
 * view ends bind with a NullPointerException naming that view's resource.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentHandsfreeScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnScan;

  /**
   * The same object as rootView, taken from the root by a cast in bind rather than found by id.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final LinearLayout llChild;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepText;

  /**
   * Only bind calls this; rootView and clParent receive one and the same reference.
   */
  private FragmentHandsfreeScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnScan, @NonNull ConstraintLayout clParent,
      @NonNull ToolbarBinding iToolbar, @NonNull ImageView ivScan, @NonNull LinearLayout llChild,
      @NonNull TextView tvStep, @NonNull TextView tvStepText) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.clParent = clParent;
    this.iToolbar = iToolbar;
    this.ivScan = ivScan;
    this.llChild = llChild;
    this.tvStep = tvStep;
    this.tvStepText = tvStepText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandsfreeScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandsfreeScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by the inflater, so the view is added once;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_handsfree_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandsfreeScanBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_scan;
      // The generic lookup casts on assignment; a view with this id of another class throws
      // ClassCastException.
      AppCompatButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The cast comes after the btn_scan check, so a missing button is reported before a root of
      // the wrong type is detected.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are resolved by ToolbarBinding from the found view.
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.ll_child;
      LinearLayout llChild = ViewBindings.findChildViewById(rootView, id);
      if (llChild == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_text;
      TextView tvStepText = ViewBindings.findChildViewById(rootView, id);
      if (tvStepText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the first argument and clParent are the same
      // root.
      return new FragmentHandsfreeScanBinding((ConstraintLayout) rootView, btnScan, clParent,
          binding_iToolbar, ivScan, llChild, tvStep, tvStepText);
    }
    // Converts the id of the failed lookup into its resource name, for example ending in
    // id/tv_step_text, and appends it to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

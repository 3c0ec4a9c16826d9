/*
 * Binds the scan-rewards list view tree: a ConstraintLayout root holding an included toolbar and a
 * RecyclerView. inflate creates the tree and delegates to bind. bind finds the toolbar root, wraps
 * it with ToolbarBinding.bind, then finds the list. The first missing id stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentScanRewardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rvScanRewards;

  private FragmentScanRewardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding iToolbar, @NonNull RecyclerView rvScanRewards) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.rvScanRewards = rvScanRewards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params during inflation; attachToParent true requires
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_scan_rewards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanRewardsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      View iToolbar = ViewBindings.findChildViewById(rootView, R.id.i_toolbar);
      if (iToolbar == null) {
        id = R.id.i_toolbar;
        break missingId;
      }
      // The toolbar binding is built before the list lookup, so a missing rv_scan_rewards is
      // reported only after this step has run.
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      RecyclerView rvScanRewards = ViewBindings.findChildViewById(rootView, R.id.rv_scan_rewards);
      if (rvScanRewards == null) {
        id = R.id.rv_scan_rewards;
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentScanRewardsBinding((ConstraintLayout) rootView, binding_iToolbar,
          rvScanRewards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the my-receipts layout: the toolbar include, a
 * RecyclerView, a SwipeRefreshLayout and an empty-state TextView. inflate reads
 * R.layout.fragment_my_receipts detached, attaches it only on request, then calls bind. bind
 * resolves all four ids under the root and either returns the holder or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentMyReceiptsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wrapped by ToolbarBinding.bind during bind, so the toolbar's own views are fields of this
   * nested binding.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rvReceipts;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView tvEmptyState;

  private FragmentMyReceiptsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding iToolbar, @NonNull RecyclerView rvReceipts,
      @NonNull SwipeRefreshLayout srLayout, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.rvReceipts = rvReceipts;
    this.srLayout = srLayout;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyReceiptsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means LayoutInflater ignores the root's layout_* attributes; the caller must add
    // the view to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyReceiptsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_my_receipts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyReceiptsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      // Searched only after the toolbar was found and bound; an absent toolbar stops bind before
      // this id is tried.
      id = R.id.rv_receipts;
      RecyclerView rvReceipts = ViewBindings.findChildViewById(rootView, id);
      if (rvReceipts == null) {
        break missingId;
      }

      id = R.id.sr_layout;
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // Casting the root means the layout's top element must be a ConstraintLayout.
      return new FragmentMyReceiptsBinding((ConstraintLayout) rootView, binding_iToolbar, rvReceipts,
          srLayout, tvEmptyState);
    }
    // Only reached via a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the completed-orders layout: a RecyclerView, a
 * SwipeRefreshLayout and an empty-state TextView under a FrameLayout root. inflate creates the
 * root detached, adds it to the parent only if asked and passes it to bind. bind finds each view
 * by id and throws a NullPointerException naming the first one that is absent.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentCompletedOrdersBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvOrders;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView tvEmptyState;

  private FragmentCompletedOrdersBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvOrders, @NonNull SwipeRefreshLayout srLayout,
      @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.rvOrders = rvOrders;
    this.srLayout = srLayout;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompletedOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so the returned View is the FrameLayout root, which bind casts.
    View root = inflater.inflate(R.layout.fragment_completed_orders, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompletedOrdersBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order rv_orders, sr_layout, tv_empty_state; the first null breaks out
    // with id left on that view.
    missingId: {
      id = R.id.rv_orders;
      RecyclerView rvOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvOrders == null) {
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

      // The root is cast to FrameLayout, so a layout with a different root type fails here.
      return new FragmentCompletedOrdersBinding((FrameLayout) rootView, rvOrders, srLayout,
          tvEmptyState);
    }
    // For example, when rv_orders and sr_layout are found but tv_empty_state is not, id is
    // R.id.tv_empty_state and the message gives its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

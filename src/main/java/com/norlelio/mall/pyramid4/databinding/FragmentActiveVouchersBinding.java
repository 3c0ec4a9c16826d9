/*
 * Binds the active-vouchers layout, whose ConstraintLayout root holds a filter button and label, a
 * voucher list inside a swipe-to-refresh container, and an empty-state label. Callers either
 * inflate it or bind an existing view. bind resolves the five children in order and either returns
 * a binding holding all of them or throws naming the first absent id. Every field is final and
 * non-null once construction succeeds.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentActiveVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFilter;

  @NonNull
  public final RecyclerView rvVouchers;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView tvEmptyState;

  @NonNull
  public final TextView tvFilter;

  private FragmentActiveVouchersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFilter, @NonNull RecyclerView rvVouchers,
      @NonNull SwipeRefreshLayout srLayout, @NonNull TextView tvEmptyState,
      @NonNull TextView tvFilter) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.rvVouchers = rvVouchers;
    this.srLayout = srLayout;
    this.tvEmptyState = tvEmptyState;
    this.tvFilter = tvFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false for attaching, so addView below is the single point where the view
    // joins the parent; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_active_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveVouchersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The order of checks decides which id the error reports: btn_filter, rv_vouchers, sr_layout,
    // tv_empty_state, then tv_filter. A layout lacking both the list and the label reports only
    // rv_vouchers.
    missingId: {
      id = R.id.btn_filter;
      AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.rv_vouchers;
      RecyclerView rvVouchers = ViewBindings.findChildViewById(rootView, id);
      if (rvVouchers == null) {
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

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout, matching getRoot's return type; a
      // different root class throws ClassCastException.
      return new FragmentActiveVouchersBinding((ConstraintLayout) rootView, btnFilter, rvVouchers,
          srLayout, tvEmptyState, tvFilter);
    }
    // Converts the last assigned id to its resource name, so the NullPointerException message says
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the past-vouchers layout's root ConstraintLayout, its RecyclerView,
 * its SwipeRefreshLayout and its empty-state TextView. Both inflate overloads inflate the layout
 * without attaching it, add it to the parent only when asked, and then hand the root to bind. bind
 * looks up each child by ID and builds the instance through the private constructor. If any lookup
 * returns null, bind throws a NullPointerException that names the missing ID, so an instance
 * exists only when all three views were found.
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
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentPastVouchersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvVouchers;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final TextView tvEmptyState;

  /**
   * Private, so bind is the only way to create an instance, which is why every field can be marked
   * non-null.
   */
  private FragmentPastVouchersBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvVouchers, @NonNull SwipeRefreshLayout srLayout, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.rvVouchers = rvVouchers;
    this.srLayout = srLayout;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPastVouchersBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent from which to build layout params for the
    // root, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPastVouchersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false so that the parent still supplies layout
    // params, and the view is added by hand below. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_past_vouchers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPastVouchersBinding bind(@NonNull View rootView) {
    // id always holds the ID being tried, so the code after the labeled block can name it; for
    // example, if rv_vouchers is found but sr_layout is not, the break leaves id at R.id.sr_layout
    // and the message names that resource.
    int id;
    missingId: {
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPastVouchersBinding((ConstraintLayout) rootView, rvVouchers, srLayout, tvEmptyState);
    }
    // This line is reached only through a break, after some required child was not found under
    // rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

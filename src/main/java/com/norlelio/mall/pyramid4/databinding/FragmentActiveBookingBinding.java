/*
 * Holds direct references to the amenity list and the empty-state label of the active-booking
 * layout, so callers reach them without repeated lookups. The inflate overloads build the view
 * tree and hand it to bind, which finds each child by id and fails at once when one is absent.
 * getRoot returns the FrameLayout that was inflated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentActiveBookingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final TextView tvEmptyState;

  private FragmentActiveBookingBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvAmenities, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.rvAmenities = rvAmenities;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveBookingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false even when attaching is requested, so the parent's
    // layout params still apply but the view is added separately below. The three-argument form
    // therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_active_booking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveBookingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rv_amenities;
      RecyclerView rvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (rvAmenities == null) {
        break missingId;
      }

      id = R.id.tv_empty_state;
      TextView tvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyState == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of a missing-view error.
      return new FragmentActiveBookingBinding((FrameLayout) rootView, rvAmenities, tvEmptyState);
    }
    // Turns the integer id into its full resource name for the message, so the failing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

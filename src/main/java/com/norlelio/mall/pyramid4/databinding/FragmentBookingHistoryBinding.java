/*
 * Holds typed references to the booking history layout's RecyclerView and empty-state text view
 * without data binding. inflate builds the tree, and bind looks up both children by id, returning
 * a binding or throwing with the name of the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.norlelio.mall.pyramid4.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentBookingHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final TextView tvEmptyState;

  private FragmentBookingHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvAmenities, @NonNull TextView tvEmptyState) {
    this.rootView = rootView;
    this.rvAmenities = rvAmenities;
    this.tvEmptyState = tvEmptyState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookingHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookingHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; addView does the attaching, and it throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_booking_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookingHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block while id is still set, so the single throw after
    // the block reports which view could not be found.
    missingId: {
      // The RecyclerView is checked first, so if both views are absent the message names
      // rv_amenities.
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

      // The root is not looked up but cast, and a root of another type throws ClassCastException.
      return new FragmentBookingHistoryBinding((ConstraintLayout) rootView, rvAmenities, tvEmptyState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of the amenities screen, including a nested binding for the included toolbar, so
 * a fragment can reach them without repeated lookups. inflate builds the tree from
 * fragment_amenities, leaves attaching to the caller and passes the root to bind. bind looks up
 * eight children in a fixed order and returns the holder only when all are present. Otherwise it
 * resolves the resource name of the first missing id and throws. The toolbar is the one child
 * wrapped in its own ToolbarBinding rather than kept as a plain view.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;

public final class FragmentAmenitiesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvMyBookings;

  /**
   * Binding of the included toolbar layout, made by ToolbarBinding.bind from the view found under
   * i_toolbar, so the toolbar's own children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final ImageView ivAmenities;

  @NonNull
  public final RecyclerView rvAmenities;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvBookingNo;

  @NonNull
  public final TextView tvLabel;

  private FragmentAmenitiesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvMyBookings, @NonNull ToolbarBinding iToolbar,
      @NonNull ImageView imageView5, @NonNull ImageView ivAmenities,
      @NonNull RecyclerView rvAmenities, @NonNull NestedScrollView svParent,
      @NonNull TextView tvBookingNo, @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.cvMyBookings = cvMyBookings;
    this.iToolbar = iToolbar;
    this.imageView5 = imageView5;
    this.ivAmenities = ivAmenities;
    this.rvAmenities = rvAmenities;
    this.svParent = svParent;
    this.tvBookingNo = tvBookingNo;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAmenitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAmenitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout parameters without the view being added. When
    // attachToParent is true the next lines add it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAmenitiesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with the id of that view.
    int id;
    missingId: {
      id = R.id.cv_my_bookings;
      MaterialCardView cvMyBookings = ViewBindings.findChildViewById(rootView, id);
      if (cvMyBookings == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      // The include is fetched as a plain View and only its presence is checked here.
      // ToolbarBinding.bind then wraps it before the remaining lookups run, so a missing i_toolbar
      // is reported before imageView5 or any later view.
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.iv_amenities;
      ImageView ivAmenities = ViewBindings.findChildViewById(rootView, id);
      if (ivAmenities == null) {
        break missingId;
      }

      id = R.id.rv_amenities;
      RecyclerView rvAmenities = ViewBindings.findChildViewById(rootView, id);
      if (rvAmenities == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tv_booking_no;
      TextView tvBookingNo = ViewBindings.findChildViewById(rootView, id);
      if (tvBookingNo == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root has another type fails
      // with a ClassCastException even when every child exists.
      return new FragmentAmenitiesBinding((ConstraintLayout) rootView, cvMyBookings,
          binding_iToolbar, imageView5, ivAmenities, rvAmenities, svParent, tvBookingNo, tvLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

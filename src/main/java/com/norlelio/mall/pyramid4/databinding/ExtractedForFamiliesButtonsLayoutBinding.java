/*
 * Holds the root ConstraintLayout of extracted_for_families_buttons_layout and its four TextView
 * buttons, using AndroidX view binding, so there is no rebind cycle or dirty state. Both inflate
 * overloads build the view tree and pass the root to bind. bind looks up each button by id and
 * builds the holder only when all four are found. Otherwise it throws a NullPointerException that
 * names the first missing id.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class ExtractedForFamiliesButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnAmenities;

  @NonNull
  public final TextView btnHandsFree;

  @NonNull
  public final TextView btnLeoCubs;

  @NonNull
  public final TextView btnRoutePlanner;

  private ExtractedForFamiliesButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAmenities, @NonNull TextView btnHandsFree,
      @NonNull TextView btnLeoCubs, @NonNull TextView btnRoutePlanner) {
    this.rootView = rootView;
    this.btnAmenities = btnAmenities;
    this.btnHandsFree = btnHandsFree;
    this.btnLeoCubs = btnLeoCubs;
    this.btnRoutePlanner = btnRoutePlanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedForFamiliesButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedForFamiliesButtonsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params from it, but always with attach false, because
    // attaching here would make inflate return the parent rather than the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.extracted_for_families_buttons_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedForFamiliesButtonsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_amenities;
      // The lookups run in this fixed order, so when several views are missing the error names the
      // earliest one in this sequence.
      TextView btnAmenities = ViewBindings.findChildViewById(rootView, id);
      if (btnAmenities == null) {
        break missingId;
      }

      id = R.id.btn_hands_free;
      TextView btnHandsFree = ViewBindings.findChildViewById(rootView, id);
      if (btnHandsFree == null) {
        break missingId;
      }

      id = R.id.btn_leo_cubs;
      TextView btnLeoCubs = ViewBindings.findChildViewById(rootView, id);
      if (btnLeoCubs == null) {
        break missingId;
      }

      id = R.id.btn_route_planner;
      TextView btnRoutePlanner = ViewBindings.findChildViewById(rootView, id);
      if (btnRoutePlanner == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ExtractedForFamiliesButtonsLayoutBinding((ConstraintLayout) rootView, btnAmenities,
          btnHandsFree, btnLeoCubs, btnRoutePlanner);
    }
    // Example: if only btn_leo_cubs is absent, id still holds R.id.btn_leo_cubs, and the message
    // ends with its resource name in the form package:id/btn_leo_cubs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the root ConstraintLayout of extracted_hf_buttons_layout and its four TextView buttons
 * using AndroidX view binding, with no data binding state. Both inflate overloads inflate the
 * layout and then call bind on its root. bind looks up collect, counter, drop-off and pickup in
 * that order and builds the holder only when all four are present. Otherwise it throws a
 * NullPointerException that carries the first missing id's resource name.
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

public final class ExtractedHfButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCollect;

  @NonNull
  public final TextView btnCounter;

  @NonNull
  public final TextView btnDropOff;

  @NonNull
  public final TextView btnPickup;

  private ExtractedHfButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCollect, @NonNull TextView btnCounter, @NonNull TextView btnDropOff,
      @NonNull TextView btnPickup) {
    this.rootView = rootView;
    this.btnCollect = btnCollect;
    this.btnCounter = btnCounter;
    this.btnDropOff = btnDropOff;
    this.btnPickup = btnPickup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedHfButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedHfButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root; the parent
    // contributes only layout params.
    View root = inflater.inflate(R.layout.extracted_hf_buttons_layout, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true makes this call throw.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedHfButtonsLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_collect;
      // Each lookup sets id first, so that a break leaves id pointing at the view that was not
      // found.
      TextView btnCollect = ViewBindings.findChildViewById(rootView, id);
      if (btnCollect == null) {
        break missingId;
      }

      id = R.id.btn_counter;
      TextView btnCounter = ViewBindings.findChildViewById(rootView, id);
      if (btnCounter == null) {
        break missingId;
      }

      id = R.id.btn_drop_off;
      TextView btnDropOff = ViewBindings.findChildViewById(rootView, id);
      if (btnDropOff == null) {
        break missingId;
      }

      id = R.id.btn_pickup;
      TextView btnPickup = ViewBindings.findChildViewById(rootView, id);
      if (btnPickup == null) {
        break missingId;
      }

      // Casting requires a ConstraintLayout root; a different root type fails here with
      // ClassCastException after all four lookups succeed.
      return new ExtractedHfButtonsLayoutBinding((ConstraintLayout) rootView, btnCollect, btnCounter,
          btnDropOff, btnPickup);
    }
    // Example: if btn_drop_off is absent, id holds R.id.btn_drop_off, and the message ends with
    // its resource name in the form package:id/btn_drop_off.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the extracted_home_buttons_layout layout. inflate builds it, and bind resolves ten views
 * by id, each held as a TextView, before the private constructor stores them with the root.
 * Lookups run in declaration order and stop at the first missing id, which is reported in a
 * NullPointerException. Unlike the other ConstraintLayout bindings here, no field aliases the
 * root; the root is only cast for rootView.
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

public final class ExtractedHomeButtonsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the view with id btn_amenities may be a TextView or any subclass of
   * it; the same holds for every btn field below.
   */
  @NonNull
  public final TextView btnAmenities;

  @NonNull
  public final TextView btnBrandChat;

  @NonNull
  public final TextView btnCpr;

  @NonNull
  public final TextView btnForFamilies;

  @NonNull
  public final TextView btnHandsFree;

  @NonNull
  public final TextView btnLeoCubs;

  @NonNull
  public final TextView btnMakanWheel;

  @NonNull
  public final TextView btnSdg;

  @NonNull
  public final TextView btnSmartParking;

  @NonNull
  public final TextView btnSunwayPals;

  /**
   * Private: only bind creates instances, after each of the ten lookups returned non-null.
   */
  private ExtractedHomeButtonsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnAmenities, @NonNull TextView btnBrandChat, @NonNull TextView btnCpr,
      @NonNull TextView btnForFamilies, @NonNull TextView btnHandsFree,
      @NonNull TextView btnLeoCubs, @NonNull TextView btnMakanWheel, @NonNull TextView btnSdg,
      @NonNull TextView btnSmartParking, @NonNull TextView btnSunwayPals) {
    this.rootView = rootView;
    this.btnAmenities = btnAmenities;
    this.btnBrandChat = btnBrandChat;
    this.btnCpr = btnCpr;
    this.btnForFamilies = btnForFamilies;
    this.btnHandsFree = btnHandsFree;
    this.btnLeoCubs = btnLeoCubs;
    this.btnMakanWheel = btnMakanWheel;
    this.btnSdg = btnSdg;
    this.btnSmartParking = btnSmartParking;
    this.btnSunwayPals = btnSunwayPals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedHomeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: null parent and no attach, so the returned root is detached and has no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedHomeButtonsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Forcing attachToRoot to false keeps inflate from adding the view; parent, if given, still
    // shapes the layout params, and attaching is left to the branch below.
    View root = inflater.inflate(R.layout.extracted_home_buttons_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedHomeButtonsLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // id tracks the lookup in progress; e.g. if btn_sdg is missing, seven lookups succeed and the
    // break leaves id equal to R.id.btn_sdg for the message.
    missingId: {
      id = R.id.btn_amenities;
      TextView btnAmenities = ViewBindings.findChildViewById(rootView, id);
      if (btnAmenities == null) {
        break missingId;
      }

      id = R.id.btn_brand_chat;
      TextView btnBrandChat = ViewBindings.findChildViewById(rootView, id);
      if (btnBrandChat == null) {
        break missingId;
      }

      id = R.id.btn_cpr;
      TextView btnCpr = ViewBindings.findChildViewById(rootView, id);
      if (btnCpr == null) {
        break missingId;
      }

      id = R.id.btn_for_families;
      TextView btnForFamilies = ViewBindings.findChildViewById(rootView, id);
      if (btnForFamilies == null) {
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

      id = R.id.btn_makan_wheel;
      TextView btnMakanWheel = ViewBindings.findChildViewById(rootView, id);
      if (btnMakanWheel == null) {
        break missingId;
      }

      id = R.id.btn_sdg;
      TextView btnSdg = ViewBindings.findChildViewById(rootView, id);
      if (btnSdg == null) {
        break missingId;
      }

      id = R.id.btn_smart_parking;
      TextView btnSmartParking = ViewBindings.findChildViewById(rootView, id);
      if (btnSmartParking == null) {
        break missingId;
      }

      id = R.id.btn_sunway_pals;
      TextView btnSunwayPals = ViewBindings.findChildViewById(rootView, id);
      if (btnSunwayPals == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than a missing-id error.
      return new ExtractedHomeButtonsLayoutBinding((ConstraintLayout) rootView, btnAmenities,
          btnBrandChat, btnCpr, btnForFamilies, btnHandsFree, btnLeoCubs, btnMakanWheel, btnSdg,
          btnSmartParking, btnSunwayPals);
    }
    // getResourceName gives the full resource name for the failed id, so the message names the
    // view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

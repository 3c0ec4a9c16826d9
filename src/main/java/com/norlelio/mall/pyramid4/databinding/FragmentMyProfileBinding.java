/*
 * Holds typed references to the views of the my-profile layout. The inflate overloads read
 * R.layout.fragment_my_profile, optionally add it to a parent and pass the root to bind. bind
 * finds the toolbar include and four TextViews by id and builds the holder only when all five
 * exist; otherwise it throws a NullPointerException naming the first absent id.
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

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding: bind hands the included toolbar's root to ToolbarBinding.bind, so the
   * toolbar's children are reached through this object.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvEditProfile;

  @NonNull
  public final TextView tvInterests;

  @NonNull
  public final TextView tvNotifications;

  private FragmentMyProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding iToolbar, @NonNull TextView tvChangePassword,
      @NonNull TextView tvEditProfile, @NonNull TextView tvInterests,
      @NonNull TextView tvNotifications) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.tvChangePassword = tvChangePassword;
    this.tvEditProfile = tvEditProfile;
    this.tvInterests = tvInterests;
    this.tvNotifications = tvNotifications;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes attach false so the parent only supplies layout params; addView below does the
    // attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookup order decides which id is reported: if tv_edit_profile and tv_notifications are both
    // absent, id still holds tv_edit_profile at the break.
    missingId: {
      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.tv_change_password;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_edit_profile;
      TextView tvEditProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvEditProfile == null) {
        break missingId;
      }

      id = R.id.tv_interests;
      TextView tvInterests = ViewBindings.findChildViewById(rootView, id);
      if (tvInterests == null) {
        break missingId;
      }

      id = R.id.tv_notifications;
      TextView tvNotifications = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifications == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; another root type fails here
      // with a ClassCastException.
      return new FragmentMyProfileBinding((ConstraintLayout) rootView, binding_iToolbar,
          tvChangePassword, tvEditProfile, tvInterests, tvNotifications);
    }
    // getResourceName turns the numeric id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

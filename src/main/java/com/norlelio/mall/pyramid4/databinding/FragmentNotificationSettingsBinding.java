/*
 * Holds typed references to the notification-settings layout: the toolbar include, two
 * SwitchMaterial toggles and an info TextView. inflate reads
 * R.layout.fragment_notification_settings without attaching, adds it to the parent only when
 * asked, and calls bind. bind looks up each id under the root in a fixed order and either builds
 * the holder or throws a NullPointerException naming the first id that returned null.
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

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.norlelio.mall.pyramid4.R;

public final class FragmentNotificationSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built by ToolbarBinding.bind on the included toolbar, so its inner views are reached through
   * it.
   */
  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final SwitchMaterial smEmail;

  @NonNull
  public final SwitchMaterial smSms;

  @NonNull
  public final TextView tvInfo;

  private FragmentNotificationSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding iToolbar, @NonNull SwitchMaterial smEmail,
      @NonNull SwitchMaterial smSms, @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.smEmail = smEmail;
    this.smSms = smSms;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_notification_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationSettingsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order matters: with sm_email and tv_info both absent, the error names sm_email because the
    // break fires at the first failure.
    missingId: {
      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.sm_email;
      SwitchMaterial smEmail = ViewBindings.findChildViewById(rootView, id);
      if (smEmail == null) {
        break missingId;
      }

      id = R.id.sm_sms;
      SwitchMaterial smSms = ViewBindings.findChildViewById(rootView, id);
      if (smSms == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a ConstraintLayout for this cast.
      return new FragmentNotificationSettingsBinding((ConstraintLayout) rootView, binding_iToolbar,
          smEmail, smSms, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the extracted_hf_participating_shops layout. inflate builds the tree and hands its root to
 * bind, which finds a see-all button, a RecyclerView and a label TextView by id and builds the
 * binding through the private constructor. A missing id ends in a NullPointerException naming it,
 * and clParent is the root itself, cast to ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class ExtractedHfParticipatingShopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvShops;

  @NonNull
  public final TextView tvLbl;

  private ExtractedHfParticipatingShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSeeAll, @NonNull ConstraintLayout clParent,
      @NonNull RecyclerView rvShops, @NonNull TextView tvLbl) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvShops = rvShops;
    this.tvLbl = tvLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedHfParticipatingShopsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedHfParticipatingShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout params; the addView below
    // attaches when attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.extracted_hf_participating_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedHfParticipatingShopsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_see_all;
      AppCompatButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // This is the root object itself, so clParent and getRoot() return one ConstraintLayout; a
      // root of another class throws ClassCastException here, but only after btn_see_all was
      // found.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.rv_shops;
      RecyclerView rvShops = ViewBindings.findChildViewById(rootView, id);
      if (rvShops == null) {
        break missingId;
      }

      id = R.id.tv_lbl;
      TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      return new ExtractedHfParticipatingShopsBinding((ConstraintLayout) rootView, btnSeeAll,
          clParent, rvShops, tvLbl);
    }
    // id still holds the failed lookup, e.g. R.id.rv_shops when the list is missing, and
    // getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

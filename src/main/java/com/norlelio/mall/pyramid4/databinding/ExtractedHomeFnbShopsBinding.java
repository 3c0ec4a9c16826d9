/*
 * Gives typed access to the button, list and label of the extracted_home_fnb_shops layout, whose
 * root ConstraintLayout also appears as clParent. Both inflate overloads end in bind. bind looks
 * up each child by id and throws if any is absent. The constructor is private and bind calls it
 * only after every lookup succeeds, so every returned binding has all fields non-null.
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

public final class ExtractedHomeFnbShopsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvFbShops;

  @NonNull
  public final TextView tvLbl;

  /**
   * Private, so bind is the only route to an instance, and bind calls it only once all three
   * lookups have passed.
   */
  private ExtractedHomeFnbShopsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSeeAll, @NonNull ConstraintLayout clParent,
      @NonNull RecyclerView rvFbShops, @NonNull TextView tvLbl) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvFbShops = rvFbShops;
    this.tvLbl = tvLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedHomeFnbShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedHomeFnbShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for building layout params, and attaching is done
    // by hand afterwards. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.extracted_home_fnb_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedHomeFnbShopsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_see_all;
      AppCompatButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // The root doubles as clParent. A root that is not a ConstraintLayout makes this cast throw
      // ClassCastException instead of reaching the missing-id message.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.rv_fb_shops;
      RecyclerView rvFbShops = ViewBindings.findChildViewById(rootView, id);
      if (rvFbShops == null) {
        break missingId;
      }

      id = R.id.tv_lbl;
      TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      return new ExtractedHomeFnbShopsBinding((ConstraintLayout) rootView, btnSeeAll, clParent,
          rvFbShops, tvLbl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

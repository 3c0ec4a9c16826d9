/*
 * Wraps the extracted_home_shops layout, holding its see-all button, shop list and label alongside
 * the root ConstraintLayout (also exposed as clParent). Callers reach bind either directly or
 * through inflate. bind checks btn_see_all, rv_shops and tv_lbl in that order and throws on the
 * first one missing, so a successful result has all references set.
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

public final class ExtractedHomeShopsBinding implements ViewBinding {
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

  /**
   * Private so instances come only from bind after its null checks.
   */
  private ExtractedHomeShopsBinding(@NonNull ConstraintLayout rootView,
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
  public static ExtractedHomeShopsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the view free-standing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedHomeShopsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees the parent only to compute layout params. Adding is done separately, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.extracted_home_shops, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedHomeShopsBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.btn_see_all;
      AppCompatButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // The cast sits between the button and list lookups. A missing button is reported before a
      // wrong root type, while a wrong root type is reported before a missing list.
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

      return new ExtractedHomeShopsBinding((ConstraintLayout) rootView, btnSeeAll, clParent,
          rvShops, tvLbl);
    }
    // Builds the error from the id that triggered the break, e.g. rv_shops when the list is absent
    // but the button exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

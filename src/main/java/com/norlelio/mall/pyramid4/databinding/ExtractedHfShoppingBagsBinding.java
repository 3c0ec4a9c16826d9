/*
 * Binds the extracted_hf_shopping_bags layout. inflate builds it, and bind looks up a see-all
 * button, a MaterialCardView, a RecyclerView and a label by id in that order before the private
 * constructor stores them with the root. The first id without a matching descendant aborts with a
 * NullPointerException naming it. clParent is the root itself, so it and rootView share one
 * object.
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

import com.google.android.material.card.MaterialCardView;
import com.norlelio.mall.pyramid4.R;

public final class ExtractedHfShoppingBagsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Bound as a MaterialCardView, so the view with id cv_empty_state must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialCardView cvEmptyState;

  @NonNull
  public final RecyclerView rvShoppingBags;

  @NonNull
  public final TextView tvLbl;

  private ExtractedHfShoppingBagsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSeeAll, @NonNull ConstraintLayout clParent,
      @NonNull MaterialCardView cvEmptyState, @NonNull RecyclerView rvShoppingBags,
      @NonNull TextView tvLbl) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.cvEmptyState = cvEmptyState;
    this.rvShoppingBags = rvShoppingBags;
    this.tvLbl = tvLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedHfShoppingBagsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the root is created detached and without container layout params,
    // so the caller adds getRoot() to its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedHfShoppingBagsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false; when attachToParent is true the view is added by hand below,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.extracted_hf_shopping_bags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedHfShoppingBagsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btn_see_all;
      AppCompatButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // Casts the root itself right after the button lookup, so a root that is not a
      // ConstraintLayout fails here with ClassCastException before the card and list are checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.cv_empty_state;
      MaterialCardView cvEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (cvEmptyState == null) {
        break missingId;
      }

      id = R.id.rv_shopping_bags;
      RecyclerView rvShoppingBags = ViewBindings.findChildViewById(rootView, id);
      if (rvShoppingBags == null) {
        break missingId;
      }

      id = R.id.tv_lbl;
      TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      return new ExtractedHfShoppingBagsBinding((ConstraintLayout) rootView, btnSeeAll, clParent,
          cvEmptyState, rvShoppingBags, tvLbl);
    }
    // Turns the failed id into its resource name; e.g. a layout without rv_shopping_bags yields a
    // message naming that entry once the button and card were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

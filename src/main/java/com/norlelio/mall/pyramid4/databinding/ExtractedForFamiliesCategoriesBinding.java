/*
 * Holds the views of extracted_for_families_categories through AndroidX view binding: a See-all
 * button, the root ConstraintLayout, a categories RecyclerView, and description and label
 * TextViews. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * child by id in a fixed order and returns a holder only when every child exists. Otherwise it
 * throws a NullPointerException naming the first id not found.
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

public final class ExtractedForFamiliesCategoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnSeeAll;

  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final RecyclerView rvCategories;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvLbl;

  private ExtractedForFamiliesCategoriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSeeAll, @NonNull ConstraintLayout clParent,
      @NonNull RecyclerView rvCategories, @NonNull TextView tvDescription,
      @NonNull TextView tvLbl) {
    this.rootView = rootView;
    this.btnSeeAll = btnSeeAll;
    this.clParent = clParent;
    this.rvCategories = rvCategories;
    this.tvDescription = tvDescription;
    this.tvLbl = tvLbl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtractedForFamiliesCategoriesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedForFamiliesCategoriesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach stays false so that inflate returns the
    // layout root, which bind expects.
    View root = inflater.inflate(R.layout.extracted_for_families_categories, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtractedForFamiliesCategoriesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.btn_see_all;
      AppCompatButton btnSeeAll = ViewBindings.findChildViewById(rootView, id);
      if (btnSeeAll == null) {
        break missingId;
      }

      // clParent is the layout root itself, not a child, so it needs no lookup and can never be
      // the id reported missing.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.rv_categories;
      RecyclerView rvCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvCategories == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_lbl;
      TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as clParent, so both
      // fields refer to the same ConstraintLayout.
      return new ExtractedForFamiliesCategoriesBinding((ConstraintLayout) rootView, btnSeeAll,
          clParent, rvCategories, tvDescription, tvLbl);
    }
    // Example: if rv_categories is absent, id still holds R.id.rv_categories, and the message ends
    // with its resource name in the form package:id/rv_categories.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

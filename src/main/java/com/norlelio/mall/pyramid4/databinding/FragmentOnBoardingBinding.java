/*
 * Holds typed references to the onboarding layout: two buttons, a TabLayout, title and description
 * TextViews and a ViewPager2, with no toolbar include. inflate reads R.layout.fragment_on_boarding
 * detached, adds it to the parent only on request and calls bind. bind resolves six ids in order
 * and either builds the holder around the ConstraintLayout root or throws a NullPointerException
 * naming the first id not found.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norlelio.mall.pyramid4.R;

public final class FragmentOnBoardingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with id btn_begin must be that class or a subclass for
   * the lookup's assignment to hold.
   */
  @NonNull
  public final AppCompatButton btnBegin;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager2 vpOnBoarding;

  private FragmentOnBoardingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnBegin, @NonNull Button btnSkip, @NonNull TabLayout tabLayout,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle,
      @NonNull ViewPager2 vpOnBoarding) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnSkip = btnSkip;
    this.tabLayout = tabLayout;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.vpOnBoarding = vpOnBoarding;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are ignored and the caller attaches the view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // No nested binding is built here; each field is assigned straight from its lookup.
    missingId: {
      id = R.id.btn_begin;
      AppCompatButton btnBegin = ViewBindings.findChildViewById(rootView, id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // If both tabLayout and vp_on_boarding were absent, the message names tabLayout because it
      // is looked up first.
      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vp_on_boarding;
      ViewPager2 vpOnBoarding = ViewBindings.findChildViewById(rootView, id);
      if (vpOnBoarding == null) {
        break missingId;
      }

      return new FragmentOnBoardingBinding((ConstraintLayout) rootView, btnBegin, btnSkip, tabLayout,
          tvDescription, tvTitle, vpOnBoarding);
    }
    // getResourceName gives the full package:type/name of the failing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds the views of fragment_main, found by plain id lookup rather than data binding: a bottom
 * navigation bar and a fragment container inside a ConstraintLayout root. inflate always inflates
 * detached, adds the root to the parent on request, then hands it to bind. bind fails fast with a
 * NullPointerException naming the first required id it cannot find.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.norlelio.mall.pyramid4.R;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bnvTabs;

  @NonNull
  public final FragmentContainerView fcv_container;

  private FragmentMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bnvTabs, @NonNull FragmentContainerView fcv_container) {
    this.rootView = rootView;
    this.bnvTabs = bnvTabs;
    this.fcv_container = fcv_container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still gives the root layout params from it; the root is added
    // below only on request, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the missing view.
    // Example: if bnv_tabs is found but fcv_container is not, the message names fcv_container.
    missingId: {
      id = R.id.bnv_tabs;
      BottomNavigationView bnvTabs = ViewBindings.findChildViewById(rootView, id);
      if (bnvTabs == null) {
        break missingId;
      }

      id = R.id.fcv_container;
      FragmentContainerView fcv_container = ViewBindings.findChildViewById(rootView, id);
      if (fcv_container == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here.
      return new FragmentMainBinding((ConstraintLayout) rootView, bnvTabs, fcv_container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

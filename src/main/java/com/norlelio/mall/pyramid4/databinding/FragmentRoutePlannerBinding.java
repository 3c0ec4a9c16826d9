/*
 * Binds the fragment_route_planner layout, keeping its included toolbar (wrapped in
 * ToolbarBinding), a progress bar and a RecyclerView together with the root ConstraintLayout. The
 * inflate overloads inflate detached, attach only on request and then call bind. bind finds each
 * view by id and throws a NullPointerException naming the first id that is missing.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentRoutePlannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final RecyclerView rvPlanner;

  private FragmentRoutePlannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding iToolbar, @NonNull ProgressBar pbProgress,
      @NonNull RecyclerView rvPlanner) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.pbProgress = pbProgress;
    this.rvPlanner = rvPlanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoutePlannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoutePlannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, a non-null parent is required, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.fragment_route_planner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoutePlannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The toolbar is found as a plain View under the include's id and then wrapped by
      // ToolbarBinding.bind.
      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding bindingIToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.rv_planner;
      RecyclerView rvPlanner = ViewBindings.findChildViewById(rootView, id);
      if (rvPlanner == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a ConstraintLayout.
      return new FragmentRoutePlannerBinding((ConstraintLayout) rootView, bindingIToolbar,
          pbProgress, rvPlanner);
    }
    // The id of the failed lookup is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed access to the event listing layout: a ConstraintLayout root with a filter button,
 * an included toolbar, an event RecyclerView and filter and search text views. inflate inflates
 * without attaching, adds the root to parent only when asked, and then calls bind. bind resolves
 * each view by id in order. The toolbar include is wrapped in its own ToolbarBinding, created from
 * the view found under i_toolbar. A missing view ends binding with a NullPointerException that
 * names its resource.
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

public final class FragmentEventListingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnFilter;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final RecyclerView rvEvent;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvSearch;

  private FragmentEventListingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnFilter, @NonNull ToolbarBinding iToolbar,
      @NonNull RecyclerView rvEvent, @NonNull TextView tvFilter, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnFilter = btnFilter;
    this.iToolbar = iToolbar;
    this.rvEvent = rvEvent;
    this.tvFilter = tvFilter;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventListingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root has no container layout params until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params even though it is not attached here. attachToParent true with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_event_listing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventListingBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup jumps past the constructor with id left at the missing view's id.
    missingId: {
      id = R.id.btn_filter;
      AppCompatButton btnFilter = ViewBindings.findChildViewById(rootView, id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.i_toolbar;
      // The include is looked up as a plain View because its own binding class types the views
      // inside it.
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining views are checked, so it exists only if
      // i_toolbar was found.
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.rv_event;
      RecyclerView rvEvent = ViewBindings.findChildViewById(rootView, id);
      if (rvEvent == null) {
        break missingId;
      }

      id = R.id.tv_filter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and a different root type throws ClassCastException.
      return new FragmentEventListingBinding((ConstraintLayout) rootView, btnFilter,
          binding_iToolbar, rvEvent, tvFilter, tvSearch);
    }
    // The thrown message ends with the full resource name, for example in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

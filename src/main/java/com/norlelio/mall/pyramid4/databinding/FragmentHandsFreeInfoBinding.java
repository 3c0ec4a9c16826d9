/*
 * Inflates or wraps the fragment_hands_free_info layout, whose root is a LinearLayout, and exposes
 * a toolbar binding and four TextViews. Both inflate overloads end in bind. bind resolves the
 * toolbar through ToolbarBinding and then the text views by id, in that order, before calling the
 * private constructor. A missing view ends bind with a NullPointerException naming that view's
 * resource.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentHandsFreeInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final TextView tvExcludedItems;

  @NonNull
  public final TextView tvFaq;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final TextView tvTerms;

  /**
   * Only bind calls this, and only after every lookup returned a view.
   */
  private FragmentHandsFreeInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarBinding iToolbar, @NonNull TextView tvExcludedItems, @NonNull TextView tvFaq,
      @NonNull TextView tvHowItWorks, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.iToolbar = iToolbar;
    this.tvExcludedItems = tvExcludedItems;
    this.tvFaq = tvFaq;
    this.tvHowItWorks = tvHowItWorks;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandsFreeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandsFreeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hands_free_info, parent, false);
    // A null parent with attachToParent true would throw a NullPointerException here, so that
    // pairing is not allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandsFreeInfoBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.tv_excluded_items;
      // The generic lookup casts on assignment, so a view with this id that is not a TextView
      // throws ClassCastException.
      TextView tvExcludedItems = ViewBindings.findChildViewById(rootView, id);
      if (tvExcludedItems == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      TextView tvFaq = ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_how_it_works;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the outermost view of the layout is not a
      // LinearLayout.
      return new FragmentHandsFreeInfoBinding((LinearLayout) rootView, binding_iToolbar,
          tvExcludedItems, tvFaq, tvHowItWorks, tvTerms);
    }
    // The message is the fixed prefix followed by the resource name of the id where bind stopped,
    // such as one ending in id/tv_terms.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

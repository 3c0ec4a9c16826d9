/*
 * Inflates or wraps the fragment_hands_free layout and exposes its views as typed final fields.
 * Both inflate overloads end in bind. bind first casts the root to ConstraintLayout, then resolves
 * five included sections through their own binding classes and two plain containers by id. Only
 * then does it build the instance through the private constructor. The clLayout field is the root
 * itself, not a looked-up child. A missing view ends bind with a NullPointerException naming its
 * resource.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentHandsFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field affect one view.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ExtractedHfButtonsLayoutBinding iExtraButtons;

  @NonNull
  public final ExtractedHfInfoBinding iHandsFreeInfo;

  @NonNull
  public final ExtractedHfParticipatingShopsBinding iParticipatingShops;

  @NonNull
  public final ExtractedHfShoppingBagsBinding iShoppingBags;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final SwipeRefreshLayout srLayout;

  @NonNull
  public final NestedScrollView svParent;

  /**
   * bind passes the same reference as rootView and clLayout, so both fields always name the root.
   */
  private FragmentHandsFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLayout,
      @NonNull ExtractedHfButtonsLayoutBinding iExtraButtons,
      @NonNull ExtractedHfInfoBinding iHandsFreeInfo,
      @NonNull ExtractedHfParticipatingShopsBinding iParticipatingShops,
      @NonNull ExtractedHfShoppingBagsBinding iShoppingBags, @NonNull ToolbarBinding iToolbar,
      @NonNull SwipeRefreshLayout srLayout, @NonNull NestedScrollView svParent) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.iExtraButtons = iExtraButtons;
    this.iHandsFreeInfo = iHandsFreeInfo;
    this.iParticipatingShops = iParticipatingShops;
    this.iShoppingBags = iShoppingBags;
    this.iToolbar = iToolbar;
    this.srLayout = srLayout;
    this.svParent = svParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHandsFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHandsFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here even when requested; addView below does the attaching, so
    // the view is added exactly once.
    View root = inflater.inflate(R.layout.fragment_hands_free, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHandsFreeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names that view.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child could be reported.
      ConstraintLayout clLayout = (ConstraintLayout) rootView;

      id = R.id.i_extra_buttons;
      View iExtraButtons = ViewBindings.findChildViewById(rootView, id);
      if (iExtraButtons == null) {
        break missingId;
      }
      // The nested binding resolves the views inside the buttons section from the found view.
      ExtractedHfButtonsLayoutBinding binding_iExtraButtons = ExtractedHfButtonsLayoutBinding.bind(iExtraButtons);

      id = R.id.i_hands_free_info;
      View iHandsFreeInfo = ViewBindings.findChildViewById(rootView, id);
      if (iHandsFreeInfo == null) {
        break missingId;
      }
      ExtractedHfInfoBinding binding_iHandsFreeInfo = ExtractedHfInfoBinding.bind(iHandsFreeInfo);

      id = R.id.i_participating_shops;
      View iParticipatingShops = ViewBindings.findChildViewById(rootView, id);
      if (iParticipatingShops == null) {
        break missingId;
      }
      ExtractedHfParticipatingShopsBinding binding_iParticipatingShops = ExtractedHfParticipatingShopsBinding.bind(iParticipatingShops);

      id = R.id.i_shopping_bags;
      View iShoppingBags = ViewBindings.findChildViewById(rootView, id);
      if (iShoppingBags == null) {
        break missingId;
      }
      ExtractedHfShoppingBagsBinding binding_iShoppingBags = ExtractedHfShoppingBagsBinding.bind(iShoppingBags);

      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.sr_layout;
      // findChildViewById is generic, so this assignment casts the found view; a view with this id
      // of another class would throw ClassCastException here.
      SwipeRefreshLayout srLayout = ViewBindings.findChildViewById(rootView, id);
      if (srLayout == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the first two arguments are the same root
      // object.
      return new FragmentHandsFreeBinding((ConstraintLayout) rootView, clLayout,
          binding_iExtraButtons, binding_iHandsFreeInfo, binding_iParticipatingShops,
          binding_iShoppingBags, binding_iToolbar, srLayout, svParent);
    }
    // Turns the id of the failed lookup into its resource name for the message, for example ending
    // in id/sr_layout when that container was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the fragment_for_families layout and exposes its views as typed final fields.
 * Both inflate overloads end in bind. bind looks up each required view by id under the root and
 * binds each included section through that section's own binding class. Only then does it call the
 * private constructor, so an instance exists only when all twelve views were found. Seven sections
 * share the ExtractedForFamiliesCategoriesBinding type but are bound one by one, so each field
 * holds the child views of its own section. A missing view ends bind with a NullPointerException
 * naming that view's resource.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentForFamiliesBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Views inside this section are reached through the nested binding, which bind built from the
   * section's own view found by id.
   */
  @NonNull
  public final ExtractedForFamiliesCategoriesBinding iDealsLittle;

  @NonNull
  public final ExtractedForFamiliesCategoriesBinding iEventsLittle;

  /**
   * Unlike the seven category sections, this section is bound with
   * ExtractedForFamiliesButtonsLayoutBinding.
   */
  @NonNull
  public final ExtractedForFamiliesButtonsLayoutBinding iExtraButtons;

  @NonNull
  public final ExtractedForFamiliesCategoriesBinding iFoodLittle;

  @NonNull
  public final ExtractedForFamiliesCategoriesBinding iKiddySalon;

  @NonNull
  public final ExtractedForFamiliesCategoriesBinding iParentSurvivalKit;

  @NonNull
  public final ExtractedForFamiliesCategoriesBinding iPlayFun;

  @NonNull
  public final ExtractedForFamiliesCategoriesBinding iShoppingLittle;

  @NonNull
  public final ToolbarBinding iToolbar;

  @NonNull
  public final LinearLayout llBorder1;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvGreetings;

  private FragmentForFamiliesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtractedForFamiliesCategoriesBinding iDealsLittle,
      @NonNull ExtractedForFamiliesCategoriesBinding iEventsLittle,
      @NonNull ExtractedForFamiliesButtonsLayoutBinding iExtraButtons,
      @NonNull ExtractedForFamiliesCategoriesBinding iFoodLittle,
      @NonNull ExtractedForFamiliesCategoriesBinding iKiddySalon,
      @NonNull ExtractedForFamiliesCategoriesBinding iParentSurvivalKit,
      @NonNull ExtractedForFamiliesCategoriesBinding iPlayFun,
      @NonNull ExtractedForFamiliesCategoriesBinding iShoppingLittle,
      @NonNull ToolbarBinding iToolbar, @NonNull LinearLayout llBorder1,
      @NonNull NestedScrollView svParent, @NonNull TextView tvGreetings) {
    this.rootView = rootView;
    this.iDealsLittle = iDealsLittle;
    this.iEventsLittle = iEventsLittle;
    this.iExtraButtons = iExtraButtons;
    this.iFoodLittle = iFoodLittle;
    this.iKiddySalon = iKiddySalon;
    this.iParentSurvivalKit = iParentSurvivalKit;
    this.iPlayFun = iPlayFun;
    this.iShoppingLittle = iShoppingLittle;
    this.iToolbar = iToolbar;
    this.llBorder1 = llBorder1;
    this.svParent = svParent;
    this.tvGreetings = tvGreetings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForFamiliesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForFamiliesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the inflater can shape the root's layout parameters, but attaching is
    // left to addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_for_families, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; with attachToParent false a null parent is allowed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForFamiliesBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.i_deals_little;
      View iDealsLittle = ViewBindings.findChildViewById(rootView, id);
      if (iDealsLittle == null) {
        break missingId;
      }
      // The found view is handed to the section's binding class, which resolves the section's
      // child views from it.
      ExtractedForFamiliesCategoriesBinding binding_iDealsLittle = ExtractedForFamiliesCategoriesBinding.bind(iDealsLittle);

      id = R.id.i_events_little;
      View iEventsLittle = ViewBindings.findChildViewById(rootView, id);
      if (iEventsLittle == null) {
        break missingId;
      }
      ExtractedForFamiliesCategoriesBinding binding_iEventsLittle = ExtractedForFamiliesCategoriesBinding.bind(iEventsLittle);

      id = R.id.i_extra_buttons;
      View iExtraButtons = ViewBindings.findChildViewById(rootView, id);
      if (iExtraButtons == null) {
        break missingId;
      }
      ExtractedForFamiliesButtonsLayoutBinding binding_iExtraButtons = ExtractedForFamiliesButtonsLayoutBinding.bind(iExtraButtons);

      id = R.id.i_food_little;
      View iFoodLittle = ViewBindings.findChildViewById(rootView, id);
      if (iFoodLittle == null) {
        break missingId;
      }
      ExtractedForFamiliesCategoriesBinding binding_iFoodLittle = ExtractedForFamiliesCategoriesBinding.bind(iFoodLittle);

      id = R.id.i_kiddy_salon;
      View iKiddySalon = ViewBindings.findChildViewById(rootView, id);
      if (iKiddySalon == null) {
        break missingId;
      }
      ExtractedForFamiliesCategoriesBinding binding_iKiddySalon = ExtractedForFamiliesCategoriesBinding.bind(iKiddySalon);

      id = R.id.i_parent_survival_kit;
      View iParentSurvivalKit = ViewBindings.findChildViewById(rootView, id);
      if (iParentSurvivalKit == null) {
        break missingId;
      }
      ExtractedForFamiliesCategoriesBinding binding_iParentSurvivalKit = ExtractedForFamiliesCategoriesBinding.bind(iParentSurvivalKit);

      id = R.id.i_play_fun;
      View iPlayFun = ViewBindings.findChildViewById(rootView, id);
      if (iPlayFun == null) {
        break missingId;
      }
      ExtractedForFamiliesCategoriesBinding binding_iPlayFun = ExtractedForFamiliesCategoriesBinding.bind(iPlayFun);

      id = R.id.i_shopping_little;
      View iShoppingLittle = ViewBindings.findChildViewById(rootView, id);
      if (iShoppingLittle == null) {
        break missingId;
      }
      ExtractedForFamiliesCategoriesBinding binding_iShoppingLittle = ExtractedForFamiliesCategoriesBinding.bind(iShoppingLittle);

      id = R.id.i_toolbar;
      View iToolbar = ViewBindings.findChildViewById(rootView, id);
      if (iToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_iToolbar = ToolbarBinding.bind(iToolbar);

      id = R.id.ll_border1;
      // Plain views such as this LinearLayout are assigned straight from the generic
      // findChildViewById with no nested binding; a view with this id of another class would throw
      // ClassCastException on the assignment.
      LinearLayout llBorder1 = ViewBindings.findChildViewById(rootView, id);
      if (llBorder1 == null) {
        break missingId;
      }

      id = R.id.sv_parent;
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tv_greetings;
      TextView tvGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetings == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // layout's outermost view is not a ConstraintLayout.
      return new FragmentForFamiliesBinding((ConstraintLayout) rootView, binding_iDealsLittle,
          binding_iEventsLittle, binding_iExtraButtons, binding_iFoodLittle, binding_iKiddySalon,
          binding_iParentSurvivalKit, binding_iPlayFun, binding_iShoppingLittle, binding_iToolbar,
          llBorder1, svParent, tvGreetings);
    }
    // getResourceName turns the numeric id of the failed lookup into a name of the form
    // package:id/entry, for example ending in id/tv_greetings, and the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the extracted_hf_info layout to typed references. inflate builds the view tree and passes
 * its root to bind, which finds one button, four ConstraintLayouts and fourteen TextViews by id,
 * and the private constructor stores them in final fields alongside the root. Lookups run in a
 * fixed order and stop at the first id with no matching descendant, which ends in a
 * NullPointerException naming that id. The root must be a ConstraintLayout because it is cast for
 * both rootView and clParent, so those two fields always refer to the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class ExtractedHfInfoBinding implements ViewBinding {
  /**
   * Root of the inflated or bound tree; it is private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnLearnMore;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clDiagram;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same ConstraintLayout as
   * rootView.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCollectBags;

  @NonNull
  public final TextView tvCollectYourBags;

  @NonNull
  public final TextView tvCollectYourBagsText;

  @NonNull
  public final TextView tvContinueShopping;

  @NonNull
  public final TextView tvContinueShoppingText;

  @NonNull
  public final TextView tvLbl;

  @NonNull
  public final TextView tvMaxWeight;

  @NonNull
  public final TextView tvPickUp;

  @NonNull
  public final TextView tvPickUpRules;

  @NonNull
  public final TextView tvPickUpText;

  @NonNull
  public final TextView tvRestricted;

  /**
   * Private so that instances come only from bind, directly or through inflate, after every
   * argument was found and checked non-null.
   */
  private ExtractedHfInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnLearnMore, @NonNull ConstraintLayout cl1,
      @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3,
      @NonNull ConstraintLayout clDiagram, @NonNull ConstraintLayout clParent,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tv3,
      @NonNull TextView tvCollectBags, @NonNull TextView tvCollectYourBags,
      @NonNull TextView tvCollectYourBagsText, @NonNull TextView tvContinueShopping,
      @NonNull TextView tvContinueShoppingText, @NonNull TextView tvLbl,
      @NonNull TextView tvMaxWeight, @NonNull TextView tvPickUp, @NonNull TextView tvPickUpRules,
      @NonNull TextView tvPickUpText, @NonNull TextView tvRestricted) {
    this.rootView = rootView;
    this.btnLearnMore = btnLearnMore;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clDiagram = clDiagram;
    this.clParent = clParent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvCollectBags = tvCollectBags;
    this.tvCollectYourBags = tvCollectYourBags;
    this.tvCollectYourBagsText = tvCollectYourBagsText;
    this.tvContinueShopping = tvContinueShopping;
    this.tvContinueShoppingText = tvContinueShoppingText;
    this.tvLbl = tvLbl;
    this.tvMaxWeight = tvMaxWeight;
    this.tvPickUp = tvPickUp;
    this.tvPickUpRules = tvPickUpRules;
    this.tvPickUpText = tvPickUpText;
    this.tvRestricted = tvRestricted;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout params from a container and
   * stays detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ExtractedHfInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtractedHfInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // suited to parent without adding the view; the addView below does the attaching only when
    // asked.
    View root = inflater.inflate(R.layout.extracted_hf_info, parent, false);
    if (attachToParent) {
      // Precondition: when attachToParent is true, parent must be non-null, otherwise this call
      // fails with a NullPointerException.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required id is missing the root has already been added
    // to parent when the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ExtractedHfInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // Every break skips the return and leaves id set to the lookup that just failed; e.g. if cl_2
    // is absent, the block exits after three lookups with id equal to R.id.cl_2.
    missingId: {
      id = R.id.btn_learn_more;
      // findChildViewById searches the root's descendants, and its result is typed by inference,
      // so a view with this id but of another class fails here with ClassCastException rather than
      // returning null.
      AppCompatButton btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.cl_1;
      ConstraintLayout cl1 = ViewBindings.findChildViewById(rootView, id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl_2;
      ConstraintLayout cl2 = ViewBindings.findChildViewById(rootView, id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl_3;
      ConstraintLayout cl3 = ViewBindings.findChildViewById(rootView, id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.cl_diagram;
      ConstraintLayout clDiagram = ViewBindings.findChildViewById(rootView, id);
      if (clDiagram == null) {
        break missingId;
      }

      // The root is cast only after five lookups, so a non-ConstraintLayout root that still holds
      // btn_learn_more and the four layouts throws ClassCastException here, while one missing any
      // of them reports the missing id first.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_collect_bags;
      TextView tvCollectBags = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectBags == null) {
        break missingId;
      }

      id = R.id.tv_collect_your_bags;
      TextView tvCollectYourBags = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectYourBags == null) {
        break missingId;
      }

      id = R.id.tv_collect_your_bags_text;
      TextView tvCollectYourBagsText = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectYourBagsText == null) {
        break missingId;
      }

      id = R.id.tv_continue_shopping;
      TextView tvContinueShopping = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueShopping == null) {
        break missingId;
      }

      id = R.id.tv_continue_shopping_text;
      TextView tvContinueShoppingText = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueShoppingText == null) {
        break missingId;
      }

      id = R.id.tv_lbl;
      TextView tvLbl = ViewBindings.findChildViewById(rootView, id);
      if (tvLbl == null) {
        break missingId;
      }

      id = R.id.tv_max_weight;
      TextView tvMaxWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxWeight == null) {
        break missingId;
      }

      id = R.id.tv_pick_up;
      TextView tvPickUp = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUp == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_rules;
      TextView tvPickUpRules = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpRules == null) {
        break missingId;
      }

      id = R.id.tv_pick_up_text;
      TextView tvPickUpText = ViewBindings.findChildViewById(rootView, id);
      if (tvPickUpText == null) {
        break missingId;
      }

      id = R.id.tv_restricted;
      TextView tvRestricted = ViewBindings.findChildViewById(rootView, id);
      if (tvRestricted == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the arguments follow the constructor's
      // parameter order, which must stay in step with the field list.
      return new ExtractedHfInfoBinding((ConstraintLayout) rootView, btnLearnMore, cl1, cl2, cl3,
          clDiagram, clParent, tv1, tv2, tv3, tvCollectBags, tvCollectYourBags,
          tvCollectYourBagsText, tvContinueShopping, tvContinueShoppingText, tvLbl, tvMaxWeight,
          tvPickUp, tvPickUpRules, tvPickUpText, tvRestricted);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

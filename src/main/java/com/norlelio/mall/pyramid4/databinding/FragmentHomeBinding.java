/*
 * Inflates or wraps the fragment_home layout and exposes its views as typed final fields. Both
 * inflate overloads end in bind. bind resolves nine included sections, each through its own
 * binding class, and two plain views by id. Only when all eleven are found does it call the
 * private constructor. A missing view ends bind with a NullPointerException naming that view's
 * resource.
 */
package com.norlelio.mall.pyramid4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norlelio.mall.pyramid4.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and returned only by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtractedHomeCampaignBinding iCampaign;

  @NonNull
  public final ExtractedHomeButtonsLayoutBinding iExtraButtons;

  /**
   * Field names and binding types do not match word for word: iFoodShops uses
   * ExtractedHomeFnbShopsBinding, iHungry uses ExtractedHomeFnbPromotionsBinding and
   * iShoppingDeals uses ExtractedHomePromotionsBinding, so go by the type when reaching a
   * section's views.
   */
  @NonNull
  public final ExtractedHomeFnbShopsBinding iFoodShops;

  @NonNull
  public final ExtractedHomeFnbPromotionsBinding iHungry;

  @NonNull
  public final ExtractedHomeNearbyBinding iNearbyDeals;

  @NonNull
  public final ExtractedSearchLayoutBinding iSearch;

  @NonNull
  public final ExtractedHomePromotionsBinding iShoppingDeals;

  @NonNull
  public final ExtractedHomeShopsBinding iShops;

  @NonNull
  public final ExtractedVoucherLayoutBinding iVoucher;

  @NonNull
  public final NestedScrollView svParent;

  @NonNull
  public final TextView tvGreetings;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtractedHomeCampaignBinding iCampaign,
      @NonNull ExtractedHomeButtonsLayoutBinding iExtraButtons,
      @NonNull ExtractedHomeFnbShopsBinding iFoodShops,
      @NonNull ExtractedHomeFnbPromotionsBinding iHungry,
      @NonNull ExtractedHomeNearbyBinding iNearbyDeals, @NonNull ExtractedSearchLayoutBinding iSearch,
      @NonNull ExtractedHomePromotionsBinding iShoppingDeals,
      @NonNull ExtractedHomeShopsBinding iShops, @NonNull ExtractedVoucherLayoutBinding iVoucher,
      @NonNull NestedScrollView svParent, @NonNull TextView tvGreetings) {
    this.rootView = rootView;
    this.iCampaign = iCampaign;
    this.iExtraButtons = iExtraButtons;
    this.iFoodShops = iFoodShops;
    this.iHungry = iHungry;
    this.iNearbyDeals = iNearbyDeals;
    this.iSearch = iSearch;
    this.iShoppingDeals = iShoppingDeals;
    this.iShops = iShops;
    this.iVoucher = iVoucher;
    this.svParent = svParent;
    this.tvGreetings = tvGreetings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a
    // container and the caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here and done by addView below, so the view is added to parent at
    // most once.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.i_campaign;
      View iCampaign = ViewBindings.findChildViewById(rootView, id);
      if (iCampaign == null) {
        break missingId;
      }
      // The found view is passed to the section's binding class, which resolves that section's
      // child views from it.
      ExtractedHomeCampaignBinding binding_iCampaign = ExtractedHomeCampaignBinding.bind(iCampaign);

      id = R.id.i_extra_buttons;
      View iExtraButtons = ViewBindings.findChildViewById(rootView, id);
      if (iExtraButtons == null) {
        break missingId;
      }
      ExtractedHomeButtonsLayoutBinding binding_iExtraButtons = ExtractedHomeButtonsLayoutBinding.bind(iExtraButtons);

      id = R.id.i_food_shops;
      View iFoodShops = ViewBindings.findChildViewById(rootView, id);
      if (iFoodShops == null) {
        break missingId;
      }
      ExtractedHomeFnbShopsBinding binding_iFoodShops = ExtractedHomeFnbShopsBinding.bind(iFoodShops);

      id = R.id.i_hungry;
      View iHungry = ViewBindings.findChildViewById(rootView, id);
      if (iHungry == null) {
        break missingId;
      }
      ExtractedHomeFnbPromotionsBinding binding_iHungry = ExtractedHomeFnbPromotionsBinding.bind(iHungry);

      id = R.id.i_nearby_deals;
      View iNearbyDeals = ViewBindings.findChildViewById(rootView, id);
      if (iNearbyDeals == null) {
        break missingId;
      }
      ExtractedHomeNearbyBinding binding_iNearbyDeals = ExtractedHomeNearbyBinding.bind(iNearbyDeals);

      id = R.id.i_search;
      View iSearch = ViewBindings.findChildViewById(rootView, id);
      if (iSearch == null) {
        break missingId;
      }
      ExtractedSearchLayoutBinding binding_iSearch = ExtractedSearchLayoutBinding.bind(iSearch);

      id = R.id.i_shopping_deals;
      View iShoppingDeals = ViewBindings.findChildViewById(rootView, id);
      if (iShoppingDeals == null) {
        break missingId;
      }
      ExtractedHomePromotionsBinding binding_iShoppingDeals = ExtractedHomePromotionsBinding.bind(iShoppingDeals);

      id = R.id.i_shops;
      View iShops = ViewBindings.findChildViewById(rootView, id);
      if (iShops == null) {
        break missingId;
      }
      ExtractedHomeShopsBinding binding_iShops = ExtractedHomeShopsBinding.bind(iShops);

      id = R.id.i_voucher;
      View iVoucher = ViewBindings.findChildViewById(rootView, id);
      if (iVoucher == null) {
        break missingId;
      }
      ExtractedVoucherLayoutBinding binding_iVoucher = ExtractedVoucherLayoutBinding.bind(iVoucher);

      id = R.id.sv_parent;
      // The generic lookup casts on assignment, so a view with this id that is not a
      // NestedScrollView throws ClassCastException.
      NestedScrollView svParent = ViewBindings.findChildViewById(rootView, id);
      if (svParent == null) {
        break missingId;
      }

      id = R.id.tv_greetings;
      TextView tvGreetings = ViewBindings.findChildViewById(rootView, id);
      if (tvGreetings == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // outermost view is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, binding_iCampaign,
          binding_iExtraButtons, binding_iFoodShops, binding_iHungry, binding_iNearbyDeals,
          binding_iSearch, binding_iShoppingDeals, binding_iShops, binding_iVoucher, svParent,
          tvGreetings);
    }
    // getResourceName turns the id of the failed lookup into a name of the form package:id/entry,
    // for example ending in id/i_voucher, and the message is the fixed prefix followed by that
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

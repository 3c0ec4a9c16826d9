/*
 * Resolves Android data-binding requests for this app's layouts. Given a layout resource id and an
 * inflated root view, getDataBinder translates the id through INTERNAL_LAYOUT_ID_LOOKUP into a
 * local id from 1 to 98, checks the view's tag against the single string that layout's root must
 * carry, and constructs the matching binding class. The constructors are split across two private
 * switch methods, chosen by (localId - 1) / 50. getLayoutId works in the opposite direction, from
 * a tag string to a resource id, and convertBrIdToString names binding variable ids; both read
 * tables that live in nested holder classes and are built on first use. collectDependencies adds
 * the androidx base adapters mapper alongside this one.
 */
package com.norlelio.mall.pyramid4;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlelio.mall.pyramid4.databinding.ActivityMainBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedAccountLoginCardBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedAccountProfileCardBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedCampaignActivitiesBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedCampaignContestsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedCampaignEventsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedCampaignPromotionsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedCampaignScanRewardsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedCampaignShopsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedDashViewsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedMapStartContainerBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedMapStopContainerBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedRewardsCatalogueBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedRewardsMyVouchersBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedSearchLayoutBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedShopBrandBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedShopPromoBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedShopSimilarBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ExtractedShopVoucherBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentAccountBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentActivityDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentAmenityDetailBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentAppInfoBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentBookingPageBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentBookingsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentBottomSheetBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentCampaignDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentChangePasswordBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentCollectShoppingQrCodeBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentCollectedVoucherDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentContestDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentContestSubmissionBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentEventDetailBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentInboxDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentLeoCubDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentLoginPasswordBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentLoginPhoneBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentLoginRegistrationBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentMakanWheelBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentMapBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentMapSearchBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentModalDialogBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentMyVouchersBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentNavBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentOpenVoucherDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentOrderDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentOrderSeeAllBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentProfileEditBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentPromotionDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentQRCodeBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentReceiptDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentRedeemManualBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentRequestPickupBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentScanRewardDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentShopDetailsBindingImpl;
import com.norlelio.mall.pyramid4.databinding.FragmentVoucherSuccessBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemActivityBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemAllFilterBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemAmenityBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemAmenityHistoryBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemBrandBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemCampaignBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemCategoryBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemCollectedVoucherBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemContestBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemEventBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemFilterBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemHoriEventBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemHoriPromotionBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemHoriShopBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemImageBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemInboxBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemLeoCubBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemOpenVoucherBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemOrderBagBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemOrderBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemOrderLocationBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemOrderReceiptBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemOrderSelectableBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemPopularCategoryBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemPromotionBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemReceiptBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemRouteAddBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemRouteDealBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemRouteSearchBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemRouteShopBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemScanQrBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemScanRewardBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemScanRewardListBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemShopBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemShopDetailImageBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemSystemCodeBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemTaskBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemTrackingEndBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemTrackingStartBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ItemUniversalSearchHeaderBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ToolbarBindingImpl;
import com.norlelio.mall.pyramid4.databinding.ToolbarDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Four structures in this class must agree for a layout to bind: its LAYOUT_* constant, its entry
 * in INTERNAL_LAYOUT_ID_LOOKUP, its case (with tag literal) in the switch method that covers its
 * id, and its key in InnerLayoutIdLookup. Leaving out the lookup entry makes getDataBinder return
 * null for that layout. Putting the case in the wrong switch method also gives null. A tag literal
 * that differs from the InnerLayoutIdLookup key makes getLayoutId and getDataBinder disagree, so a
 * tag that one accepts is rejected by the other.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids begin at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats any result that is not positive as an unknown layout. A layout given
   * id 0 could therefore never be bound. From here the ids are assigned consecutively, one per
   * layout, with no gaps up to 98.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Ids 2 to 19 cover the layouts whose names begin with extracted_. Like every other id, each is
   * used exactly once as a key's value in INTERNAL_LAYOUT_ID_LOOKUP and once as a case label in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_EXTRACTEDACCOUNTLOGINCARD = 2;

  private static final int LAYOUT_EXTRACTEDACCOUNTPROFILECARD = 3;

  private static final int LAYOUT_EXTRACTEDCAMPAIGNACTIVITIES = 4;

  private static final int LAYOUT_EXTRACTEDCAMPAIGNCONTESTS = 5;

  private static final int LAYOUT_EXTRACTEDCAMPAIGNEVENTS = 6;

  private static final int LAYOUT_EXTRACTEDCAMPAIGNPROMOTIONS = 7;

  private static final int LAYOUT_EXTRACTEDCAMPAIGNSCANREWARDS = 8;

  private static final int LAYOUT_EXTRACTEDCAMPAIGNSHOPS = 9;

  private static final int LAYOUT_EXTRACTEDDASHVIEWS = 10;

  private static final int LAYOUT_EXTRACTEDMAPSTARTCONTAINER = 11;

  private static final int LAYOUT_EXTRACTEDMAPSTOPCONTAINER = 12;

  private static final int LAYOUT_EXTRACTEDREWARDSCATALOGUE = 13;

  private static final int LAYOUT_EXTRACTEDREWARDSMYVOUCHERS = 14;

  private static final int LAYOUT_EXTRACTEDSEARCHLAYOUT = 15;

  private static final int LAYOUT_EXTRACTEDSHOPBRAND = 16;

  private static final int LAYOUT_EXTRACTEDSHOPPROMO = 17;

  private static final int LAYOUT_EXTRACTEDSHOPSIMILAR = 18;

  private static final int LAYOUT_EXTRACTEDSHOPVOUCHER = 19;

  /**
   * Fragment layouts start here at id 20 and run to 56, so this group straddles both switch
   * methods. Ids 20 to 50 are built by internalGetViewDataBinding0 and ids 51 to 56 by
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTACCOUNT = 20;

  private static final int LAYOUT_FRAGMENTACTIVITYDETAILS = 21;

  private static final int LAYOUT_FRAGMENTAMENITYDETAIL = 22;

  private static final int LAYOUT_FRAGMENTAPPINFO = 23;

  private static final int LAYOUT_FRAGMENTBOOKINGPAGE = 24;

  private static final int LAYOUT_FRAGMENTBOOKINGS = 25;

  private static final int LAYOUT_FRAGMENTBOTTOMSHEET = 26;

  private static final int LAYOUT_FRAGMENTCAMPAIGNDETAILS = 27;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 28;

  private static final int LAYOUT_FRAGMENTCOLLECTSHOPPINGQRCODE = 29;

  private static final int LAYOUT_FRAGMENTCOLLECTEDVOUCHERDETAILS = 30;

  private static final int LAYOUT_FRAGMENTCONTESTDETAILS = 31;

  private static final int LAYOUT_FRAGMENTCONTESTSUBMISSION = 32;

  private static final int LAYOUT_FRAGMENTEVENTDETAIL = 33;

  private static final int LAYOUT_FRAGMENTINBOXDETAILS = 34;

  private static final int LAYOUT_FRAGMENTLEOCUBDETAILS = 35;

  private static final int LAYOUT_FRAGMENTLOGINPASSWORD = 36;

  private static final int LAYOUT_FRAGMENTLOGINPHONE = 37;

  private static final int LAYOUT_FRAGMENTLOGINREGISTRATION = 38;

  private static final int LAYOUT_FRAGMENTMAKANWHEEL = 39;

  private static final int LAYOUT_FRAGMENTMAP = 40;

  private static final int LAYOUT_FRAGMENTMAPSEARCH = 41;

  private static final int LAYOUT_FRAGMENTMODALDIALOG = 42;

  private static final int LAYOUT_FRAGMENTMYVOUCHERS = 43;

  private static final int LAYOUT_FRAGMENTNAV = 44;

  private static final int LAYOUT_FRAGMENTOPENVOUCHERDETAILS = 45;

  private static final int LAYOUT_FRAGMENTORDERDETAILS = 46;

  private static final int LAYOUT_FRAGMENTORDERSEEALL = 47;

  private static final int LAYOUT_FRAGMENTPROFILEEDIT = 48;

  private static final int LAYOUT_FRAGMENTPROMOTIONDETAILS = 49;

  /**
   * Id 50 is the last one served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0 in
   * integer division. Renumbering this layout above 50 would require moving its case block into
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_FRAGMENTQRCODE = 50;

  /**
   * Id 51 is the first one served by internalGetViewDataBinding1, because (51 - 1) / 50 = 1.
   * Inserting a new layout anywhere before this point shifts every later id by one and pushes id
   * 50's layout across the boundary.
   */
  private static final int LAYOUT_FRAGMENTRECEIPTDETAILS = 51;

  private static final int LAYOUT_FRAGMENTREDEEMMANUAL = 52;

  private static final int LAYOUT_FRAGMENTREQUESTPICKUP = 53;

  private static final int LAYOUT_FRAGMENTSCANREWARDDETAILS = 54;

  private static final int LAYOUT_FRAGMENTSHOPDETAILS = 55;

  private static final int LAYOUT_FRAGMENTVOUCHERSUCCESS = 56;

  /**
   * Item layouts occupy ids 57 to 96, all of which fall in the second half of the range, so every
   * one of their cases lives in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMACTIVITY = 57;

  private static final int LAYOUT_ITEMALLFILTER = 58;

  private static final int LAYOUT_ITEMAMENITY = 59;

  private static final int LAYOUT_ITEMAMENITYHISTORY = 60;

  private static final int LAYOUT_ITEMBRAND = 61;

  private static final int LAYOUT_ITEMCAMPAIGN = 62;

  private static final int LAYOUT_ITEMCATEGORY = 63;

  private static final int LAYOUT_ITEMCOLLECTEDVOUCHER = 64;

  private static final int LAYOUT_ITEMCONTEST = 65;

  private static final int LAYOUT_ITEMEVENT = 66;

  private static final int LAYOUT_ITEMFILTER = 67;

  private static final int LAYOUT_ITEMHORIEVENT = 68;

  private static final int LAYOUT_ITEMHORIPROMOTION = 69;

  private static final int LAYOUT_ITEMHORISHOP = 70;

  private static final int LAYOUT_ITEMIMAGE = 71;

  private static final int LAYOUT_ITEMINBOX = 72;

  private static final int LAYOUT_ITEMLEOCUB = 73;

  private static final int LAYOUT_ITEMOPENVOUCHER = 74;

  private static final int LAYOUT_ITEMORDER = 75;

  private static final int LAYOUT_ITEMORDERBAG = 76;

  private static final int LAYOUT_ITEMORDERLOCATION = 77;

  private static final int LAYOUT_ITEMORDERRECEIPT = 78;

  private static final int LAYOUT_ITEMORDERSELECTABLE = 79;

  private static final int LAYOUT_ITEMPOPULARCATEGORY = 80;

  private static final int LAYOUT_ITEMPROMOTION = 81;

  private static final int LAYOUT_ITEMRECEIPT = 82;

  private static final int LAYOUT_ITEMROUTEADD = 83;

  private static final int LAYOUT_ITEMROUTEDEAL = 84;

  private static final int LAYOUT_ITEMROUTESEARCH = 85;

  private static final int LAYOUT_ITEMROUTESHOP = 86;

  private static final int LAYOUT_ITEMSCANQR = 87;

  private static final int LAYOUT_ITEMSCANREWARD = 88;

  private static final int LAYOUT_ITEMSCANREWARDLIST = 89;

  private static final int LAYOUT_ITEMSHOP = 90;

  private static final int LAYOUT_ITEMSHOPDETAILIMAGE = 91;

  private static final int LAYOUT_ITEMSYSTEMCODE = 92;

  private static final int LAYOUT_ITEMTASK = 93;

  private static final int LAYOUT_ITEMTRACKINGEND = 94;

  private static final int LAYOUT_ITEMTRACKINGSTART = 95;

  private static final int LAYOUT_ITEMUNIVERSALSEARCHHEADER = 96;

  private static final int LAYOUT_TOOLBAR = 97;

  /**
   * 98 is the highest local id and equals the number of layouts, which is also the capacity given
   * to INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. The split still holds with room to
   * spare: (98 - 1) / 50 = 1. Only an id of 101 or more would give a quotient of 2, which
   * getDataBinder's switch has no case for.
   */
  private static final int LAYOUT_TOOLBARDETAIL = 98;

  /**
   * Maps each R.layout resource id to its local LAYOUT_* id. SparseIntArray stores int keys and
   * values without boxing. The initial capacity of 98 equals the number of entries put below, so
   * filling it does not grow the arrays. A key absent from this table reads back as 0, and
   * getDataBinder answers that with null.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(98);

  static {
    // Runs once during class initialization, before any method of the class can read the table.
    // The JVM runs static initializers under its class-initialization lock, so every caller sees
    // the complete table. The order of these puts has no effect on lookups. However, each layout
    // that has a case in a switch method needs exactly one entry here; without it, getDataBinder
    // returns null for that layout even though its constructor case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_account_login_card, LAYOUT_EXTRACTEDACCOUNTLOGINCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_account_profile_card, LAYOUT_EXTRACTEDACCOUNTPROFILECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_campaign_activities, LAYOUT_EXTRACTEDCAMPAIGNACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_campaign_contests, LAYOUT_EXTRACTEDCAMPAIGNCONTESTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_campaign_events, LAYOUT_EXTRACTEDCAMPAIGNEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_campaign_promotions, LAYOUT_EXTRACTEDCAMPAIGNPROMOTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_campaign_scan_rewards, LAYOUT_EXTRACTEDCAMPAIGNSCANREWARDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_campaign_shops, LAYOUT_EXTRACTEDCAMPAIGNSHOPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_dash_views, LAYOUT_EXTRACTEDDASHVIEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_map_start_container, LAYOUT_EXTRACTEDMAPSTARTCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_map_stop_container, LAYOUT_EXTRACTEDMAPSTOPCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_rewards_catalogue, LAYOUT_EXTRACTEDREWARDSCATALOGUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_rewards_my_vouchers, LAYOUT_EXTRACTEDREWARDSMYVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_search_layout, LAYOUT_EXTRACTEDSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_shop_brand, LAYOUT_EXTRACTEDSHOPBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_shop_promo, LAYOUT_EXTRACTEDSHOPPROMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_shop_similar, LAYOUT_EXTRACTEDSHOPSIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.extracted_shop_voucher, LAYOUT_EXTRACTEDSHOPVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_account, LAYOUT_FRAGMENTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_activity_details, LAYOUT_FRAGMENTACTIVITYDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_amenity_detail, LAYOUT_FRAGMENTAMENITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_app_info, LAYOUT_FRAGMENTAPPINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_booking_page, LAYOUT_FRAGMENTBOOKINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_bookings, LAYOUT_FRAGMENTBOOKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_bottom_sheet, LAYOUT_FRAGMENTBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_campaign_details, LAYOUT_FRAGMENTCAMPAIGNDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_collect_shopping_qr_code, LAYOUT_FRAGMENTCOLLECTSHOPPINGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_collected_voucher_details, LAYOUT_FRAGMENTCOLLECTEDVOUCHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_contest_details, LAYOUT_FRAGMENTCONTESTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_contest_submission, LAYOUT_FRAGMENTCONTESTSUBMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_event_detail, LAYOUT_FRAGMENTEVENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_inbox_details, LAYOUT_FRAGMENTINBOXDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_leo_cub_details, LAYOUT_FRAGMENTLEOCUBDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_login_password, LAYOUT_FRAGMENTLOGINPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_login_phone, LAYOUT_FRAGMENTLOGINPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_login_registration, LAYOUT_FRAGMENTLOGINREGISTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_makan_wheel, LAYOUT_FRAGMENTMAKANWHEEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_map, LAYOUT_FRAGMENTMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_map_search, LAYOUT_FRAGMENTMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_modal_dialog, LAYOUT_FRAGMENTMODALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_my_vouchers, LAYOUT_FRAGMENTMYVOUCHERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_nav, LAYOUT_FRAGMENTNAV);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_open_voucher_details, LAYOUT_FRAGMENTOPENVOUCHERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_order_details, LAYOUT_FRAGMENTORDERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_order_see_all, LAYOUT_FRAGMENTORDERSEEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_profile_edit, LAYOUT_FRAGMENTPROFILEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_promotion_details, LAYOUT_FRAGMENTPROMOTIONDETAILS);
    // The resource name is fragment_q_r_code, with the letters of QR separated by underscores. The
    // same spelling appears in the tag literal checked by the LAYOUT_FRAGMENTQRCODE case and in
    // the InnerLayoutIdLookup key, and all three must change together if the layout file is
    // renamed.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_q_r_code, LAYOUT_FRAGMENTQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_receipt_details, LAYOUT_FRAGMENTRECEIPTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_redeem_manual, LAYOUT_FRAGMENTREDEEMMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_request_pickup, LAYOUT_FRAGMENTREQUESTPICKUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_scan_reward_details, LAYOUT_FRAGMENTSCANREWARDDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_shop_details, LAYOUT_FRAGMENTSHOPDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.fragment_voucher_success, LAYOUT_FRAGMENTVOUCHERSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_activity, LAYOUT_ITEMACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_all_filter, LAYOUT_ITEMALLFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_amenity, LAYOUT_ITEMAMENITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_amenity_history, LAYOUT_ITEMAMENITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_brand, LAYOUT_ITEMBRAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_campaign, LAYOUT_ITEMCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_collected_voucher, LAYOUT_ITEMCOLLECTEDVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_contest, LAYOUT_ITEMCONTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_event, LAYOUT_ITEMEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_hori_event, LAYOUT_ITEMHORIEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_hori_promotion, LAYOUT_ITEMHORIPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_hori_shop, LAYOUT_ITEMHORISHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_inbox, LAYOUT_ITEMINBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_leo_cub, LAYOUT_ITEMLEOCUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_open_voucher, LAYOUT_ITEMOPENVOUCHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_order, LAYOUT_ITEMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_order_bag, LAYOUT_ITEMORDERBAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_order_location, LAYOUT_ITEMORDERLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_order_receipt, LAYOUT_ITEMORDERRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_order_selectable, LAYOUT_ITEMORDERSELECTABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_popular_category, LAYOUT_ITEMPOPULARCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_promotion, LAYOUT_ITEMPROMOTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_receipt, LAYOUT_ITEMRECEIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_route_add, LAYOUT_ITEMROUTEADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_route_deal, LAYOUT_ITEMROUTEDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_route_search, LAYOUT_ITEMROUTESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_route_shop, LAYOUT_ITEMROUTESHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_scan_qr, LAYOUT_ITEMSCANQR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_scan_reward, LAYOUT_ITEMSCANREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_scan_reward_list, LAYOUT_ITEMSCANREWARDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_shop, LAYOUT_ITEMSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_shop_detail_image, LAYOUT_ITEMSHOPDETAILIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_system_code, LAYOUT_ITEMSYSTEMCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_task, LAYOUT_ITEMTASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_tracking_end, LAYOUT_ITEMTRACKINGEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_tracking_start, LAYOUT_ITEMTRACKINGSTART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.item_universal_search_header, LAYOUT_ITEMUNIVERSALSEARCHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.toolbar, LAYOUT_TOOLBAR);
    // This is the final put: toolbar_detail receives id 98, the top of the range. The block
    // contains one put for each id from 1 to 98, each pairing one layout resource with one
    // constant.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norlelio.mall.pyramid4.R.layout.toolbar_detail, LAYOUT_TOOLBARDETAIL);
  }

  /**
   * Builds the binding for local ids 1 to 50. Each case accepts the view only if its tag equals
   * the one string that layout's root is tagged with, then passes the component and view to the
   * matching binding constructor. A tag that does not match throws IllegalArgumentException, so a
   * binding is never built for a view inflated from a different layout. The caller has already
   * rejected a null tag before reaching here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Every case ends in either a return or a throw, so control never falls through into the next
    // case even though there are no break statements.
    switch(internalId) {
      // Worked example: getDataBinder receives R.layout.activity_main, and
      // INTERNAL_LAYOUT_ID_LOOKUP gives 1. Then (1 - 1) / 50 = 0 selects this method, and this
      // case builds an ActivityMainBindingImpl provided the root view's tag is exactly the string
      // checked below.
      case  LAYOUT_ACTIVITYMAIN: {
        // The literal comes first in equals, so a tag object that is not a String simply compares
        // unequal instead of throwing. The literal must match the corresponding key in
        // InnerLayoutIdLookup character for character.
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        // Reached when the view carries a tag that belongs to some other layout or has some other
        // form. The message includes the received tag so the mismatch can be traced to the view
        // that was passed in.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDACCOUNTLOGINCARD: {
        if ("layout/extracted_account_login_card_0".equals(tag)) {
          return new ExtractedAccountLoginCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_account_login_card is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDACCOUNTPROFILECARD: {
        if ("layout/extracted_account_profile_card_0".equals(tag)) {
          return new ExtractedAccountProfileCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_account_profile_card is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDCAMPAIGNACTIVITIES: {
        if ("layout/extracted_campaign_activities_0".equals(tag)) {
          return new ExtractedCampaignActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_campaign_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDCAMPAIGNCONTESTS: {
        if ("layout/extracted_campaign_contests_0".equals(tag)) {
          return new ExtractedCampaignContestsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_campaign_contests is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDCAMPAIGNEVENTS: {
        if ("layout/extracted_campaign_events_0".equals(tag)) {
          return new ExtractedCampaignEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_campaign_events is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDCAMPAIGNPROMOTIONS: {
        if ("layout/extracted_campaign_promotions_0".equals(tag)) {
          return new ExtractedCampaignPromotionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_campaign_promotions is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDCAMPAIGNSCANREWARDS: {
        if ("layout/extracted_campaign_scan_rewards_0".equals(tag)) {
          return new ExtractedCampaignScanRewardsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_campaign_scan_rewards is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDCAMPAIGNSHOPS: {
        if ("layout/extracted_campaign_shops_0".equals(tag)) {
          return new ExtractedCampaignShopsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_campaign_shops is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDDASHVIEWS: {
        if ("layout/extracted_dash_views_0".equals(tag)) {
          return new ExtractedDashViewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_dash_views is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDMAPSTARTCONTAINER: {
        if ("layout/extracted_map_start_container_0".equals(tag)) {
          return new ExtractedMapStartContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_map_start_container is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDMAPSTOPCONTAINER: {
        if ("layout/extracted_map_stop_container_0".equals(tag)) {
          return new ExtractedMapStopContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_map_stop_container is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDREWARDSCATALOGUE: {
        if ("layout/extracted_rewards_catalogue_0".equals(tag)) {
          return new ExtractedRewardsCatalogueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_rewards_catalogue is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDREWARDSMYVOUCHERS: {
        if ("layout/extracted_rewards_my_vouchers_0".equals(tag)) {
          return new ExtractedRewardsMyVouchersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_rewards_my_vouchers is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDSEARCHLAYOUT: {
        if ("layout/extracted_search_layout_0".equals(tag)) {
          return new ExtractedSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_search_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDSHOPBRAND: {
        if ("layout/extracted_shop_brand_0".equals(tag)) {
          return new ExtractedShopBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_shop_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDSHOPPROMO: {
        if ("layout/extracted_shop_promo_0".equals(tag)) {
          return new ExtractedShopPromoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_shop_promo is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDSHOPSIMILAR: {
        if ("layout/extracted_shop_similar_0".equals(tag)) {
          return new ExtractedShopSimilarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_shop_similar is invalid. Received: " + tag);
      }
      case  LAYOUT_EXTRACTEDSHOPVOUCHER: {
        if ("layout/extracted_shop_voucher_0".equals(tag)) {
          return new ExtractedShopVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for extracted_shop_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNT: {
        if ("layout/fragment_account_0".equals(tag)) {
          return new FragmentAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACTIVITYDETAILS: {
        if ("layout/fragment_activity_details_0".equals(tag)) {
          return new FragmentActivityDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAMENITYDETAIL: {
        if ("layout/fragment_amenity_detail_0".equals(tag)) {
          return new FragmentAmenityDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_amenity_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTAPPINFO: {
        if ("layout/fragment_app_info_0".equals(tag)) {
          return new FragmentAppInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGPAGE: {
        if ("layout/fragment_booking_page_0".equals(tag)) {
          return new FragmentBookingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_booking_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOOKINGS: {
        if ("layout/fragment_bookings_0".equals(tag)) {
          return new FragmentBookingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bookings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBOTTOMSHEET: {
        if ("layout/fragment_bottom_sheet_0".equals(tag)) {
          return new FragmentBottomSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCAMPAIGNDETAILS: {
        if ("layout/fragment_campaign_details_0".equals(tag)) {
          return new FragmentCampaignDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_campaign_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTSHOPPINGQRCODE: {
        if ("layout/fragment_collect_shopping_qr_code_0".equals(tag)) {
          return new FragmentCollectShoppingQrCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_shopping_qr_code is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOLLECTEDVOUCHERDETAILS: {
        if ("layout/fragment_collected_voucher_details_0".equals(tag)) {
          return new FragmentCollectedVoucherDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collected_voucher_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTDETAILS: {
        if ("layout/fragment_contest_details_0".equals(tag)) {
          return new FragmentContestDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONTESTSUBMISSION: {
        if ("layout/fragment_contest_submission_0".equals(tag)) {
          return new FragmentContestSubmissionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_contest_submission is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTDETAIL: {
        if ("layout/fragment_event_detail_0".equals(tag)) {
          return new FragmentEventDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_event_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTINBOXDETAILS: {
        if ("layout/fragment_inbox_details_0".equals(tag)) {
          return new FragmentInboxDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_inbox_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLEOCUBDETAILS: {
        if ("layout/fragment_leo_cub_details_0".equals(tag)) {
          return new FragmentLeoCubDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_leo_cub_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPASSWORD: {
        if ("layout/fragment_login_password_0".equals(tag)) {
          return new FragmentLoginPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPHONE: {
        if ("layout/fragment_login_phone_0".equals(tag)) {
          return new FragmentLoginPhoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_phone is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINREGISTRATION: {
        if ("layout/fragment_login_registration_0".equals(tag)) {
          return new FragmentLoginRegistrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_registration is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAKANWHEEL: {
        if ("layout/fragment_makan_wheel_0".equals(tag)) {
          return new FragmentMakanWheelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_makan_wheel is invalid. Received: " + tag);
      }
      // fragment_map and fragment_map_search share a prefix, but equals compares whole strings, so
      // the tag "layout/fragment_map_search_0" never satisfies this case. That view is routed to
      // its own case with id 41.
      case  LAYOUT_FRAGMENTMAP: {
        if ("layout/fragment_map_0".equals(tag)) {
          return new FragmentMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAPSEARCH: {
        if ("layout/fragment_map_search_0".equals(tag)) {
          return new FragmentMapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_map_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMODALDIALOG: {
        if ("layout/fragment_modal_dialog_0".equals(tag)) {
          return new FragmentModalDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_modal_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYVOUCHERS: {
        if ("layout/fragment_my_vouchers_0".equals(tag)) {
          return new FragmentMyVouchersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_vouchers is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNAV: {
        if ("layout/fragment_nav_0".equals(tag)) {
          return new FragmentNavBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_nav is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTOPENVOUCHERDETAILS: {
        if ("layout/fragment_open_voucher_details_0".equals(tag)) {
          return new FragmentOpenVoucherDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_open_voucher_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERDETAILS: {
        if ("layout/fragment_order_details_0".equals(tag)) {
          return new FragmentOrderDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERSEEALL: {
        if ("layout/fragment_order_see_all_0".equals(tag)) {
          return new FragmentOrderSeeAllBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_see_all is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEEDIT: {
        if ("layout/fragment_profile_edit_0".equals(tag)) {
          return new FragmentProfileEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROMOTIONDETAILS: {
        if ("layout/fragment_promotion_details_0".equals(tag)) {
          return new FragmentPromotionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_promotion_details is invalid. Received: " + tag);
      }
      // This is the highest id handled in this method, 50. Its tag literal keeps the split q_r
      // spelling of the resource name, so a tag written as qr_code would fail this comparison and
      // throw.
      case  LAYOUT_FRAGMENTQRCODE: {
        if ("layout/fragment_q_r_code_0".equals(tag)) {
          return new FragmentQRCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_q_r_code is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above. getDataBinder passes only ids 1 to 50 to
    // this method, and each of those ids has a case that either returns or throws, so this line is
    // not reached through that caller.
    return null;
  }

  /**
   * Builds the binding for local ids 51 to 98, using the same tag check and constructor pattern as
   * internalGetViewDataBinding0. getDataBinder selects this method when (localId - 1) / 50 equals
   * 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // An id below 51 reaching this switch would match no case and fall through to the null return
    // at the end of the method.
    switch(internalId) {
      // Worked example: local id 51 gives (51 - 1) / 50 = 1, so fragment_receipt_details is built
      // here and not in internalGetViewDataBinding0, even though the fragment cases before it live
      // in that method.
      case  LAYOUT_FRAGMENTRECEIPTDETAILS: {
        if ("layout/fragment_receipt_details_0".equals(tag)) {
          return new FragmentReceiptDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_receipt_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREDEEMMANUAL: {
        if ("layout/fragment_redeem_manual_0".equals(tag)) {
          return new FragmentRedeemManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_redeem_manual is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREQUESTPICKUP: {
        if ("layout/fragment_request_pickup_0".equals(tag)) {
          return new FragmentRequestPickupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_request_pickup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSCANREWARDDETAILS: {
        if ("layout/fragment_scan_reward_details_0".equals(tag)) {
          return new FragmentScanRewardDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_scan_reward_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPDETAILS: {
        if ("layout/fragment_shop_details_0".equals(tag)) {
          return new FragmentShopDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVOUCHERSUCCESS: {
        if ("layout/fragment_voucher_success_0".equals(tag)) {
          return new FragmentVoucherSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_voucher_success is invalid. Received: " + tag);
      }
      // Item layouts are handled exactly like screen layouts: a single tag comparison followed by
      // a single constructor call, with no shared view or state passed between cases.
      case  LAYOUT_ITEMACTIVITY: {
        if ("layout/item_activity_0".equals(tag)) {
          return new ItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLFILTER: {
        if ("layout/item_all_filter_0".equals(tag)) {
          return new ItemAllFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITY: {
        if ("layout/item_amenity_0".equals(tag)) {
          return new ItemAmenityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenity is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAMENITYHISTORY: {
        if ("layout/item_amenity_history_0".equals(tag)) {
          return new ItemAmenityHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_amenity_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBRAND: {
        if ("layout/item_brand_0".equals(tag)) {
          return new ItemBrandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_brand is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMPAIGN: {
        if ("layout/item_campaign_0".equals(tag)) {
          return new ItemCampaignBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTEDVOUCHER: {
        if ("layout/item_collected_voucher_0".equals(tag)) {
          return new ItemCollectedVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collected_voucher is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCONTEST: {
        if ("layout/item_contest_0".equals(tag)) {
          return new ItemContestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_contest is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENT: {
        if ("layout/item_event_0".equals(tag)) {
          return new ItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIEVENT: {
        if ("layout/item_hori_event_0".equals(tag)) {
          return new ItemHoriEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hori_event is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORIPROMOTION: {
        if ("layout/item_hori_promotion_0".equals(tag)) {
          return new ItemHoriPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hori_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHORISHOP: {
        if ("layout/item_hori_shop_0".equals(tag)) {
          return new ItemHoriShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hori_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMINBOX: {
        if ("layout/item_inbox_0".equals(tag)) {
          return new ItemInboxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_inbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLEOCUB: {
        if ("layout/item_leo_cub_0".equals(tag)) {
          return new ItemLeoCubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_leo_cub is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMOPENVOUCHER: {
        if ("layout/item_open_voucher_0".equals(tag)) {
          return new ItemOpenVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_open_voucher is invalid. Received: " + tag);
      }
      // item_order and its longer relatives such as item_order_bag and item_order_location all
      // start with the same text. Because equals compares whole strings, the tag of one of those
      // layouts never satisfies this case.
      case  LAYOUT_ITEMORDER: {
        if ("layout/item_order_0".equals(tag)) {
          return new ItemOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERBAG: {
        if ("layout/item_order_bag_0".equals(tag)) {
          return new ItemOrderBagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_bag is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERLOCATION: {
        if ("layout/item_order_location_0".equals(tag)) {
          return new ItemOrderLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERRECEIPT: {
        if ("layout/item_order_receipt_0".equals(tag)) {
          return new ItemOrderReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERSELECTABLE: {
        if ("layout/item_order_selectable_0".equals(tag)) {
          return new ItemOrderSelectableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_selectable is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOPULARCATEGORY: {
        if ("layout/item_popular_category_0".equals(tag)) {
          return new ItemPopularCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_popular_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPROMOTION: {
        if ("layout/item_promotion_0".equals(tag)) {
          return new ItemPromotionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_promotion is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRECEIPT: {
        if ("layout/item_receipt_0".equals(tag)) {
          return new ItemReceiptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_receipt is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTEADD: {
        if ("layout/item_route_add_0".equals(tag)) {
          return new ItemRouteAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_add is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTEDEAL: {
        if ("layout/item_route_deal_0".equals(tag)) {
          return new ItemRouteDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTESEARCH: {
        if ("layout/item_route_search_0".equals(tag)) {
          return new ItemRouteSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMROUTESHOP: {
        if ("layout/item_route_shop_0".equals(tag)) {
          return new ItemRouteShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_route_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANQR: {
        if ("layout/item_scan_qr_0".equals(tag)) {
          return new ItemScanQrBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_qr is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANREWARD: {
        if ("layout/item_scan_reward_0".equals(tag)) {
          return new ItemScanRewardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_reward is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSCANREWARDLIST: {
        if ("layout/item_scan_reward_list_0".equals(tag)) {
          return new ItemScanRewardListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scan_reward_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOP: {
        if ("layout/item_shop_0".equals(tag)) {
          return new ItemShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPDETAILIMAGE: {
        if ("layout/item_shop_detail_image_0".equals(tag)) {
          return new ItemShopDetailImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_detail_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSYSTEMCODE: {
        if ("layout/item_system_code_0".equals(tag)) {
          return new ItemSystemCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_system_code is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTASK: {
        if ("layout/item_task_0".equals(tag)) {
          return new ItemTaskBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_task is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKINGEND: {
        if ("layout/item_tracking_end_0".equals(tag)) {
          return new ItemTrackingEndBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tracking_end is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKINGSTART: {
        if ("layout/item_tracking_start_0".equals(tag)) {
          return new ItemTrackingStartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tracking_start is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMUNIVERSALSEARCHHEADER: {
        if ("layout/item_universal_search_header_0".equals(tag)) {
          return new ItemUniversalSearchHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_universal_search_header is invalid. Received: " + tag);
      }
      // toolbar and toolbar_detail hold the two highest ids, 97 and 98. For 98, (98 - 1) / 50 = 1,
      // which keeps it inside this method's range.
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARDETAIL: {
        if ("layout/toolbar_detail_0".equals(tag)) {
          return new ToolbarDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_detail is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. Each id from 51 to 98 that
    // getDataBinder routes here has a case, so this return is not reached through that caller.
    return null;
  }

  /**
   * Entry point for layouts with a single root view. It converts the resource id to a local id,
   * requires the view to carry a tag, then dispatches by which half of the range the id falls in.
   * It returns null when layoutId is not in INTERNAL_LAYOUT_ID_LOOKUP, throws RuntimeException
   * when the view has no tag, and throws IllegalArgumentException when the tag belongs to another
   * layout. The component argument is passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. This is why no LAYOUT_* constant uses 0:
    // that value has to stay free to mean "unknown".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result that is not positive means the layout is unknown here. The method then skips the
    // tag check entirely and returns null, so an untagged view of an unknown layout does not cause
    // an exception.
    if(localizedLayoutId > 0) {
      // Only the root view passed in is inspected. Its tag must be the layout tag string, because
      // every case compares it with a layout/<name>_0 literal.
      final Object tag = view.getTag();
      if(tag == null) {
        // Checked once here, before dispatch, so neither switch method needs its own null
        // handling. This throws a plain RuntimeException, unlike the IllegalArgumentException
        // thrown for a tag that is present but wrong.
        throw new RuntimeException("view must have a tag");
      }
      // Integer division splits the ids into two halves: ids 1 to 50 give 0 and ids 51 to 98 give
      // 1. For example, item_shop has id 90 and (90 - 1) / 50 = 1, so internalGetViewDataBinding1
      // builds it. fragment_q_r_code has id 50 and (50 - 1) / 50 = 0, so
      // internalGetViewDataBinding0 builds it.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layout ids, and for any quotient other than 0 or 1, which the ids 1 to
    // 98 never produce.
    return null;
  }

  /**
   * Overload that receives an array of root views. A null or empty array yields null. For a layout
   * known to this mapper, the first view must still carry a tag, or a RuntimeException is thrown.
   * Once that check passes, the method returns null for every layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
    // on an empty array or NullPointerException on a null one.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view overload. A result of 0 skips the tag check and
    // falls straight through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A missing tag there throws, even though the method
      // would otherwise return null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a layout tag string such as "layout/item_shop_0" into the R.layout id of that layout,
   * using InnerLayoutIdLookup. A caller can pass the result on to getDataBinder, which then
   * compares the view's tag against the same string again. Both a null tag and an unrecognised tag
   * yield 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early for null avoids touching InnerLayoutIdLookup at all, so a null tag never
    // triggers construction of the map.
    if (tag == null) {
      return 0;
    }
    // The first access to sKeys triggers InnerLayoutIdLookup's static initializer, so the 98-entry
    // map is built on first use rather than when this mapper class is loaded.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // HashMap.get returns null for an absent key. Testing before unboxing prevents a
    // NullPointerException and turns a miss into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a binding variable id in InnerBrLookup; for example, 20 gives
   * "shop" and 30 gives "viewModel". An id outside 0 to 32 gives null, because SparseArray.get
   * returns null for a missing key and the result is returned without any check.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, so its 33 names are stored in memory only once a
    // conversion is actually requested.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers to be consulted in addition to this one. The list holds a single
   * instance of the androidx base adapters mapper, and its initial capacity of 1 matches that
   * single entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance is constructed on each call, so a caller that calls this method more than
    // once receives distinct mapper objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names of the binding variable ids and is read only by convertBrIdToString. As a
   * static nested class, it is initialized on first access to sKeys rather than when the enclosing
   * mapper loads. The table is written only inside that initializer.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 33 matches ids 0 to 32, so the puts below fill the array without it having to
     * grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(33);

    static {
      // Id 0 holds "_all", and the other names follow from 1 upward with no gaps. The inputs that
      // convertBrIdToString resolves to a name are therefore exactly 0 to 32.
      sKeys.put(0, "_all");
      sKeys.put(1, "SupplementaryMember");
      sKeys.put(2, "activity");
      sKeys.put(3, "amenity");
      sKeys.put(4, "brand");
      sKeys.put(5, "campaign");
      sKeys.put(6, "category");
      sKeys.put(7, "consignmentId");
      sKeys.put(8, "content");
      sKeys.put(9, "contest");
      sKeys.put(10, "event");
      sKeys.put(11, "filter");
      sKeys.put(12, "location");
      sKeys.put(13, "node");
      sKeys.put(14, "order");
      sKeys.put(15, "promo");
      sKeys.put(16, "promotion");
      sKeys.put(17, "receipt");
      sKeys.put(18, "res");
      sKeys.put(19, "scanReward");
      sKeys.put(20, "shop");
      sKeys.put(21, "sourceShop");
      sKeys.put(22, "status");
      sKeys.put(23, "string");
      sKeys.put(24, "systemCode");
      sKeys.put(25, "targetShop");
      sKeys.put(26, "task");
      sKeys.put(27, "time");
      sKeys.put(28, "title");
      sKeys.put(29, "url");
      sKeys.put(30, "viewModel");
      sKeys.put(31, "voucher");
      sKeys.put(32, "voucherNo");
    }
  }

  /**
   * Covers the opposite direction of the layout tables: keys are root-view tag strings and values
   * are R.layout ids, used only by getLayoutId. It is built on first use, like InnerBrLookup. Each
   * key must equal, character for character, the literal compared in the matching switch case;
   * otherwise a resource id obtained here leads getDataBinder to a case that rejects the very same
   * tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap is used because the keys are strings. An initial capacity of 98 rounds up to a
     * table of 128 buckets with a resize threshold of 96 at the default 0.75 load factor.
     * Inserting the 97th entry below therefore doubles the table once.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(98);

    static {
      // Each value is an R.layout id, the same kind of key that INTERNAL_LAYOUT_ID_LOOKUP uses.
      // Worked example: "layout/activity_main_0" becomes R.layout.activity_main, which maps to
      // local id 1, which selects the first case of internalGetViewDataBinding0, whose literal is
      // this same key.
      sKeys.put("layout/activity_main_0", com.norlelio.mall.pyramid4.R.layout.activity_main);
      sKeys.put("layout/extracted_account_login_card_0", com.norlelio.mall.pyramid4.R.layout.extracted_account_login_card);
      sKeys.put("layout/extracted_account_profile_card_0", com.norlelio.mall.pyramid4.R.layout.extracted_account_profile_card);
      sKeys.put("layout/extracted_campaign_activities_0", com.norlelio.mall.pyramid4.R.layout.extracted_campaign_activities);
      sKeys.put("layout/extracted_campaign_contests_0", com.norlelio.mall.pyramid4.R.layout.extracted_campaign_contests);
      sKeys.put("layout/extracted_campaign_events_0", com.norlelio.mall.pyramid4.R.layout.extracted_campaign_events);
      sKeys.put("layout/extracted_campaign_promotions_0", com.norlelio.mall.pyramid4.R.layout.extracted_campaign_promotions);
      sKeys.put("layout/extracted_campaign_scan_rewards_0", com.norlelio.mall.pyramid4.R.layout.extracted_campaign_scan_rewards);
      sKeys.put("layout/extracted_campaign_shops_0", com.norlelio.mall.pyramid4.R.layout.extracted_campaign_shops);
      sKeys.put("layout/extracted_dash_views_0", com.norlelio.mall.pyramid4.R.layout.extracted_dash_views);
      sKeys.put("layout/extracted_map_start_container_0", com.norlelio.mall.pyramid4.R.layout.extracted_map_start_container);
      sKeys.put("layout/extracted_map_stop_container_0", com.norlelio.mall.pyramid4.R.layout.extracted_map_stop_container);
      sKeys.put("layout/extracted_rewards_catalogue_0", com.norlelio.mall.pyramid4.R.layout.extracted_rewards_catalogue);
      sKeys.put("layout/extracted_rewards_my_vouchers_0", com.norlelio.mall.pyramid4.R.layout.extracted_rewards_my_vouchers);
      sKeys.put("layout/extracted_search_layout_0", com.norlelio.mall.pyramid4.R.layout.extracted_search_layout);
      sKeys.put("layout/extracted_shop_brand_0", com.norlelio.mall.pyramid4.R.layout.extracted_shop_brand);
      sKeys.put("layout/extracted_shop_promo_0", com.norlelio.mall.pyramid4.R.layout.extracted_shop_promo);
      sKeys.put("layout/extracted_shop_similar_0", com.norlelio.mall.pyramid4.R.layout.extracted_shop_similar);
      sKeys.put("layout/extracted_shop_voucher_0", com.norlelio.mall.pyramid4.R.layout.extracted_shop_voucher);
      sKeys.put("layout/fragment_account_0", com.norlelio.mall.pyramid4.R.layout.fragment_account);
      sKeys.put("layout/fragment_activity_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_activity_details);
      sKeys.put("layout/fragment_amenity_detail_0", com.norlelio.mall.pyramid4.R.layout.fragment_amenity_detail);
      sKeys.put("layout/fragment_app_info_0", com.norlelio.mall.pyramid4.R.layout.fragment_app_info);
      sKeys.put("layout/fragment_booking_page_0", com.norlelio.mall.pyramid4.R.layout.fragment_booking_page);
      sKeys.put("layout/fragment_bookings_0", com.norlelio.mall.pyramid4.R.layout.fragment_bookings);
      sKeys.put("layout/fragment_bottom_sheet_0", com.norlelio.mall.pyramid4.R.layout.fragment_bottom_sheet);
      sKeys.put("layout/fragment_campaign_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_campaign_details);
      sKeys.put("layout/fragment_change_password_0", com.norlelio.mall.pyramid4.R.layout.fragment_change_password);
      sKeys.put("layout/fragment_collect_shopping_qr_code_0", com.norlelio.mall.pyramid4.R.layout.fragment_collect_shopping_qr_code);
      sKeys.put("layout/fragment_collected_voucher_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_collected_voucher_details);
      sKeys.put("layout/fragment_contest_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_contest_details);
      sKeys.put("layout/fragment_contest_submission_0", com.norlelio.mall.pyramid4.R.layout.fragment_contest_submission);
      sKeys.put("layout/fragment_event_detail_0", com.norlelio.mall.pyramid4.R.layout.fragment_event_detail);
      sKeys.put("layout/fragment_inbox_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_inbox_details);
      sKeys.put("layout/fragment_leo_cub_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_leo_cub_details);
      sKeys.put("layout/fragment_login_password_0", com.norlelio.mall.pyramid4.R.layout.fragment_login_password);
      sKeys.put("layout/fragment_login_phone_0", com.norlelio.mall.pyramid4.R.layout.fragment_login_phone);
      sKeys.put("layout/fragment_login_registration_0", com.norlelio.mall.pyramid4.R.layout.fragment_login_registration);
      sKeys.put("layout/fragment_makan_wheel_0", com.norlelio.mall.pyramid4.R.layout.fragment_makan_wheel);
      sKeys.put("layout/fragment_map_0", com.norlelio.mall.pyramid4.R.layout.fragment_map);
      sKeys.put("layout/fragment_map_search_0", com.norlelio.mall.pyramid4.R.layout.fragment_map_search);
      sKeys.put("layout/fragment_modal_dialog_0", com.norlelio.mall.pyramid4.R.layout.fragment_modal_dialog);
      sKeys.put("layout/fragment_my_vouchers_0", com.norlelio.mall.pyramid4.R.layout.fragment_my_vouchers);
      sKeys.put("layout/fragment_nav_0", com.norlelio.mall.pyramid4.R.layout.fragment_nav);
      sKeys.put("layout/fragment_open_voucher_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_open_voucher_details);
      sKeys.put("layout/fragment_order_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_order_details);
      sKeys.put("layout/fragment_order_see_all_0", com.norlelio.mall.pyramid4.R.layout.fragment_order_see_all);
      sKeys.put("layout/fragment_profile_edit_0", com.norlelio.mall.pyramid4.R.layout.fragment_profile_edit);
      sKeys.put("layout/fragment_promotion_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_promotion_details);
      sKeys.put("layout/fragment_q_r_code_0", com.norlelio.mall.pyramid4.R.layout.fragment_q_r_code);
      // The map keeps no order, so unlike the local ids nothing here depends on where an entry
      // sits. Only the key strings and their R.layout values matter.
      sKeys.put("layout/fragment_receipt_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_receipt_details);
      sKeys.put("layout/fragment_redeem_manual_0", com.norlelio.mall.pyramid4.R.layout.fragment_redeem_manual);
      sKeys.put("layout/fragment_request_pickup_0", com.norlelio.mall.pyramid4.R.layout.fragment_request_pickup);
      sKeys.put("layout/fragment_scan_reward_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_scan_reward_details);
      sKeys.put("layout/fragment_shop_details_0", com.norlelio.mall.pyramid4.R.layout.fragment_shop_details);
      sKeys.put("layout/fragment_voucher_success_0", com.norlelio.mall.pyramid4.R.layout.fragment_voucher_success);
      sKeys.put("layout/item_activity_0", com.norlelio.mall.pyramid4.R.layout.item_activity);
      sKeys.put("layout/item_all_filter_0", com.norlelio.mall.pyramid4.R.layout.item_all_filter);
      sKeys.put("layout/item_amenity_0", com.norlelio.mall.pyramid4.R.layout.item_amenity);
      sKeys.put("layout/item_amenity_history_0", com.norlelio.mall.pyramid4.R.layout.item_amenity_history);
      sKeys.put("layout/item_brand_0", com.norlelio.mall.pyramid4.R.layout.item_brand);
      sKeys.put("layout/item_campaign_0", com.norlelio.mall.pyramid4.R.layout.item_campaign);
      sKeys.put("layout/item_category_0", com.norlelio.mall.pyramid4.R.layout.item_category);
      sKeys.put("layout/item_collected_voucher_0", com.norlelio.mall.pyramid4.R.layout.item_collected_voucher);
      sKeys.put("layout/item_contest_0", com.norlelio.mall.pyramid4.R.layout.item_contest);
      sKeys.put("layout/item_event_0", com.norlelio.mall.pyramid4.R.layout.item_event);
      sKeys.put("layout/item_filter_0", com.norlelio.mall.pyramid4.R.layout.item_filter);
      sKeys.put("layout/item_hori_event_0", com.norlelio.mall.pyramid4.R.layout.item_hori_event);
      sKeys.put("layout/item_hori_promotion_0", com.norlelio.mall.pyramid4.R.layout.item_hori_promotion);
      sKeys.put("layout/item_hori_shop_0", com.norlelio.mall.pyramid4.R.layout.item_hori_shop);
      sKeys.put("layout/item_image_0", com.norlelio.mall.pyramid4.R.layout.item_image);
      sKeys.put("layout/item_inbox_0", com.norlelio.mall.pyramid4.R.layout.item_inbox);
      sKeys.put("layout/item_leo_cub_0", com.norlelio.mall.pyramid4.R.layout.item_leo_cub);
      sKeys.put("layout/item_open_voucher_0", com.norlelio.mall.pyramid4.R.layout.item_open_voucher);
      sKeys.put("layout/item_order_0", com.norlelio.mall.pyramid4.R.layout.item_order);
      sKeys.put("layout/item_order_bag_0", com.norlelio.mall.pyramid4.R.layout.item_order_bag);
      sKeys.put("layout/item_order_location_0", com.norlelio.mall.pyramid4.R.layout.item_order_location);
      sKeys.put("layout/item_order_receipt_0", com.norlelio.mall.pyramid4.R.layout.item_order_receipt);
      sKeys.put("layout/item_order_selectable_0", com.norlelio.mall.pyramid4.R.layout.item_order_selectable);
      sKeys.put("layout/item_popular_category_0", com.norlelio.mall.pyramid4.R.layout.item_popular_category);
      sKeys.put("layout/item_promotion_0", com.norlelio.mall.pyramid4.R.layout.item_promotion);
      sKeys.put("layout/item_receipt_0", com.norlelio.mall.pyramid4.R.layout.item_receipt);
      sKeys.put("layout/item_route_add_0", com.norlelio.mall.pyramid4.R.layout.item_route_add);
      sKeys.put("layout/item_route_deal_0", com.norlelio.mall.pyramid4.R.layout.item_route_deal);
      sKeys.put("layout/item_route_search_0", com.norlelio.mall.pyramid4.R.layout.item_route_search);
      sKeys.put("layout/item_route_shop_0", com.norlelio.mall.pyramid4.R.layout.item_route_shop);
      sKeys.put("layout/item_scan_qr_0", com.norlelio.mall.pyramid4.R.layout.item_scan_qr);
      sKeys.put("layout/item_scan_reward_0", com.norlelio.mall.pyramid4.R.layout.item_scan_reward);
      sKeys.put("layout/item_scan_reward_list_0", com.norlelio.mall.pyramid4.R.layout.item_scan_reward_list);
      sKeys.put("layout/item_shop_0", com.norlelio.mall.pyramid4.R.layout.item_shop);
      sKeys.put("layout/item_shop_detail_image_0", com.norlelio.mall.pyramid4.R.layout.item_shop_detail_image);
      sKeys.put("layout/item_system_code_0", com.norlelio.mall.pyramid4.R.layout.item_system_code);
      sKeys.put("layout/item_task_0", com.norlelio.mall.pyramid4.R.layout.item_task);
      sKeys.put("layout/item_tracking_end_0", com.norlelio.mall.pyramid4.R.layout.item_tracking_end);
      sKeys.put("layout/item_tracking_start_0", com.norlelio.mall.pyramid4.R.layout.item_tracking_start);
      sKeys.put("layout/item_universal_search_header_0", com.norlelio.mall.pyramid4.R.layout.item_universal_search_header);
      sKeys.put("layout/toolbar_0", com.norlelio.mall.pyramid4.R.layout.toolbar);
      // This is the last of the 98 entries. The layout it names, like every other here, also has
      // one entry in INTERNAL_LAYOUT_ID_LOOKUP and one case in a switch method.
      sKeys.put("layout/toolbar_detail_0", com.norlelio.mall.pyramid4.R.layout.toolbar_detail);
    }
  }
}

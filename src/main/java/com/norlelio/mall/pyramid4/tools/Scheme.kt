/*
 * Turns an incoming Uri into in-app navigation. processScheme is the public entry: it sends web
 * links to launchURL and pyramid-scheme links to processPyramid, and does nothing for null Uris or
 * other schemes. processPyramid picks a branch by the Uri host. Most branches build a fragment
 * whose arguments come from an Args object's toBundle, wrap it in a TabSwitch and hand it to
 * switchTab; the map screen goes through launchDialog instead. Ids come from the last path segment
 * or from query parameters, and category lookups read DataRepository.categories, so those branches
 * depend on that data being loaded. Hosts that need a signed-in user fall back to a TabSwitch
 * without a fragment followed by a login dialog.
 */
package com.norlelio.mall.pyramid4.tools

import android.net.Uri
import androidx.fragment.app.Fragment
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.account.MyInterestsFragment
import com.norlelio.mall.pyramid4.account.ProfileEditFragment
import com.norlelio.mall.pyramid4.amenities.AmenitiesFragment
import com.norlelio.mall.pyramid4.campaign.CampaignDetailsArgs
import com.norlelio.mall.pyramid4.campaign.CampaignDetailsFragment
import com.norlelio.mall.pyramid4.event.EventDetailsArgs
import com.norlelio.mall.pyramid4.event.EventDetailsFragment
import com.norlelio.mall.pyramid4.handsfree.HandsFreeFragment
import com.norlelio.mall.pyramid4.login.LoginPhoneFragment
import com.norlelio.mall.pyramid4.mall.MakanWheelFragment
import com.norlelio.mall.pyramid4.map.MapArgs
import com.norlelio.mall.pyramid4.map.MapFragment
import com.norlelio.mall.pyramid4.models.TABS
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsArgs
import com.norlelio.mall.pyramid4.promotion.PromotionDetailsFragment
import com.norlelio.mall.pyramid4.promotion.PromotionListingArgs
import com.norlelio.mall.pyramid4.promotion.PromotionListingFragment
import com.norlelio.mall.pyramid4.rewards.MyVouchersFragment
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsArgs
import com.norlelio.mall.pyramid4.rewards.OpenVoucherDetailsFragment
import com.norlelio.mall.pyramid4.rewards.VoucherCatalogueFragment
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.shop.ShopDetailsArgs
import com.norlelio.mall.pyramid4.shop.ShopDetailsFragment
import com.norlelio.mall.pyramid4.shop.ShopListingArgs
import com.norlelio.mall.pyramid4.shop.ShopListingFragment
import com.norlelio.mall.pyramid4.utils.getDialog
import com.norlelio.mall.pyramid4.utils.isLoggedIn
import com.norlelio.mall.pyramid4.utils.launchDialog
import com.norlelio.mall.pyramid4.utils.launchURL
import com.norlelio.mall.pyramid4.utils.showSimpleToast
import com.norlelio.mall.pyramid4.utils.switchTab

/**
 * Opens web links externally and routes the app's own pyramid scheme; other schemes are ignored
 */
fun Fragment.processScheme(url: Uri?) {
    if (url == null) return
    // Scheme matching is exact string equality, so a scheme such as "HTTP" or "Pyramid" matches
    // nothing. A Uri with no scheme gives null and also matches no branch.
    when (url.scheme) {
        "http", "https" -> launchURL(url)
        "pyramid" -> processPyramid(url)
    }
}

/**
 * Routes a pyramid scheme link by its host to the matching screen
 */
private fun Fragment.processPyramid(url: Uri) {
    // A host that is null or not listed here matches no branch, and the link is ignored without
    // any message.
    when (url.host) {
        "promotion" -> {
            // The id is the last path segment parsed as an Int, so a path ending in /42 gives 42.
            // A missing segment, a non-numeric one, or one beyond Int range gives null, and the
            // branch does nothing.
            url.lastPathSegment?.toIntOrNull()?.let {
                switchTab(TabSwitch(TABS.TAB1, true,
                    PromotionDetailsFragment().apply {
                        arguments = PromotionDetailsArgs(promotionId = it).toBundle()
                    })
                )
            }
        }
        "promotion-food" -> {
            switchTab(TabSwitch(TABS.TAB1, true,
                PromotionListingFragment().apply {
                    arguments = PromotionListingArgs(
                        this@processPyramid.getString(R.string.hungry),
                        includeCategory = listOfNotNull(DataRepository.categories.value?.values?.find {
                            it.isFnB()
                        }?.id).toMutableList()
                    ).toBundle()
                })
            )
        }
        "promotion-shop" -> {
            switchTab(TabSwitch(TABS.TAB1, true,
                PromotionListingFragment().apply {
                    // includeCategory is passed as null here, so only excludeCategory carries the category.
                    arguments = PromotionListingArgs(
                        this@processPyramid.getString(R.string.shopping_deals),
                        includeCategory = null,
                        excludeCategory = listOfNotNull(DataRepository.categories.value?.values?.find {
                            it.isFnB()
                        }?.id).toMutableList()
                    ).toBundle()
                })
            )
        }
        "directory-category" -> {
            // The parsed id is matched against the loaded categories. A found category supplies
            // both the listing title and a single-id include list.
            url.lastPathSegment?.toIntOrNull()?.let { cateId ->
                DataRepository.categories.value?.values?.find {
                    it.id == cateId
                }?.let {
                    switchTab(TabSwitch(TABS.TAB2, true,
                        ShopListingFragment().apply {
                            arguments = ShopListingArgs(
                                title = it.title,
                                includeCategory = listOf(it.id)
                            ).toBundle()
                        })
                    )
                } ?: showSimpleToast("Category not found.")
            }
        }
        "event" -> {
            url.lastPathSegment?.toIntOrNull()?.let {
                switchTab(TabSwitch(TABS.TAB1, true,
                    EventDetailsFragment().apply {
                        arguments = EventDetailsArgs(eventId = it).toBundle()
                    })
                )
            }
        }
        "shop" -> {
            url.lastPathSegment?.toIntOrNull()?.let {
                switchTab(TabSwitch(TABS.TAB2, true,
                    ShopDetailsFragment().apply {
                        arguments = ShopDetailsArgs(locationId = it).toBundle()
                    })
                )
            }
        }
        "campaign" -> {
            url.lastPathSegment?.toIntOrNull()?.let {
                switchTab(TabSwitch(TABS.TAB1, true,
                    CampaignDetailsFragment().apply {
                        arguments = CampaignDetailsArgs(campaignId = it).toBundle()
                    })
                )
            }
        }
        "makan-wheel" -> {
            switchTab(TabSwitch(TABS.TAB1, true, MakanWheelFragment()))
        }
        "map" -> {
            // Each query parameter is parsed as an Int independently. A missing or non-numeric
            // value becomes null.
            val tnode = url.getQueryParameter("tnode")?.toIntOrNull()
            val snode = url.getQueryParameter("snode")?.toIntOrNull()
            // There are three cases. Both values present gives MapArgs(tnode, snode), and only
            // tnode gives MapArgs(tnode). snode alone, or neither value, gives null args, so a
            // query with only snode=5 is dropped.
            val args = if (tnode != null && snode != null)
                MapArgs(tnode, snode) else if (tnode != null)
                MapArgs(tnode) else null
            launchDialog(
                MapFragment().apply {
                    // With null args, toBundle is not called and the fragment's arguments stay
                    // null.
                    arguments = args?.toBundle()
                }.getDialog(true)
            )
        }
        "hands-free" -> {
            // A signed-in user gets HandsFreeFragment on TAB1. Otherwise a TabSwitch to TAB5 with
            // no fragment runs first, and the login dialog is launched after it.
            when {
                isLoggedIn ->
                    switchTab(TabSwitch(TABS.TAB1, true, HandsFreeFragment()))
                else -> {
                    switchTab(TabSwitch(TABS.TAB5, true))
                    launchDialog(LoginPhoneFragment().getDialog(true))
                }
            }
        }
        "book-amenities" -> {
            // Uses the same signed-in gate as hands-free, with AmenitiesFragment as the target on
            // TAB1.
            when {
                isLoggedIn ->
                    switchTab(TabSwitch(TABS.TAB1, true, AmenitiesFragment()))
                else -> {
                    switchTab(TabSwitch(TABS.TAB5, true))
                    launchDialog(LoginPhoneFragment().getDialog(true))
                }
            }
        }
        "reward-wallet" -> {
            // Unlike the other gated hosts, the signed-out path switches to TAB3, the same tab as
            // the signed-in target, before launching the login dialog.
            when {
                isLoggedIn -> {
                    switchTab(TabSwitch(TABS.TAB3, true, MyVouchersFragment()))
                }
                else -> {
                    switchTab(TabSwitch(TABS.TAB3, true))
                    launchDialog(LoginPhoneFragment().getDialog(true))
                }
            }
        }
        "voucher" -> {
            // The voucher code is the raw last path segment and is not parsed as a number, so any
            // text is passed through. Only a Uri with no path segment is ignored.
            url.lastPathSegment?.let {
                switchTab(
                    TabSwitch(TABS.TAB3, true, OpenVoucherDetailsFragment().apply {
                        arguments = OpenVoucherDetailsArgs(voucherCode = it).toBundle()
                    })
                )
            }
        }
        "reward-catalogue" -> {
            // VoucherCatalogueFragment opens on TAB3 without any sign-in check.
            switchTab(TabSwitch(TABS.TAB3, true, VoucherCatalogueFragment()))
        }
        "routeplanner" -> {
            // Only a TabSwitch to TAB2 with no fragment is made, and no data from the Uri is used.
            switchTab(TabSwitch(TABS.TAB2, true))
        }
        "smart-parking" -> {
            // A fixed web address is handed to launchURL instead of routing to a screen inside the
            // app.
            launchURL("https://www.mall.example/smartparking")
        }
        "profile-interest" -> {
            // Both branches use TAB5. The signed-out branch switches without a fragment and then
            // adds the login dialog.
            when {
                isLoggedIn -> {
                    switchTab(TabSwitch(TABS.TAB5, true, MyInterestsFragment()))
                }
                else -> {
                    switchTab(TabSwitch(TABS.TAB5, true))
                    launchDialog(LoginPhoneFragment().getDialog(true))
                }
            }
        }
        "profile-edit" -> {
            // Uses the same gate as profile-interest, with ProfileEditFragment as the signed-in
            // target.
            when {
                isLoggedIn -> {
                    switchTab(TabSwitch(TABS.TAB5, true, ProfileEditFragment()))
                }
                else -> {
                    switchTab(TabSwitch(TABS.TAB5, true))
                    launchDialog(LoginPhoneFragment().getDialog(true))
                }
            }
        }
        "scanreceipt" -> {
            // No action for receipt scanning
        }
    }
}

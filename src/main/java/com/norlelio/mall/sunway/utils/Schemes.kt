/*
 * Routes incoming links: custom-scheme deeplinks become in-app navigation, and web links are
 * handed to launchURL. processScheme picks a branch by URI scheme, then processDeeplink picks a
 * screen by URI host. Most hosts take an integer id or a mall code from the last path segment.
 * Several routes look that value up in the cached maps held by Repository before navigating, and
 * some send signed-out users to the welcome screen instead. Every screen change goes through
 * Repository.navController, so no navigation happens while that value is null.
 */
package com.norlelio.mall.sunway.utils

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.core.net.toUri
import com.melviren.sunwaymalls.models.SectionKindEnum
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.mallObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_crm.models.mallData
import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.norlelio.mall.sunway.screen.destinations.AmenitiesScreenDestination
import com.norlelio.mall.sunway.screen.destinations.BannerDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.CategoriesFilterScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EditProfileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MatchNMunchScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyCollectedRewardsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MyInterestsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.OpenRewardDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.OpenRewardListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.norlelio.mall.sunway.screen.match_n_munch.MatchNMunchNavArgs
import com.norlelio.mall.sunway.screen.reward.OpenRewardListNavArgs
import com.ramcosta.composedestinations.navigation.navigate

/**
 * Holds no state of its own; every lookup reads the current value of a Repository holder at the
 * moment a link is processed.
 */
object Schemes {

    fun processScheme(
        url: Uri?,
        context: Context
    ) {
        // A null url or any scheme other than the three listed falls through the when and is
        // silently ignored.
        when(url?.scheme){
            "sunwaymalls" -> {
                processDeeplink(url, context)
            }
            "http", "https" -> {
                launchURL(url, context)
            }
        }

    }

    private fun processDeeplink(
        url: Uri,
        context: Context
    ) {
        // The controller is read once per link, so all branches below use the same instance,
        // including the delayed map navigation.
        val navController = Repository.navController.value
        // Hosts are matched exactly; an unknown host does nothing.
        when (url.host) {
            "section" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                // The lookup runs before itemId is checked, so the if below tests both the id and
                // the cached section together.
                val section = Repository.sections.value?.get(itemId)
                if (itemId != null && section != null)
                    // The screen is chosen by the section's kind and receives section.id rather
                    // than the raw path value; any kind not listed here is ignored.
                    when (section.kind) {
                        SectionKindEnum.EVENT ->
                            navController?.navigate(
                                EventListScreenDestination.invoke(
                                    sectionId = section.id
                                )
                            )
                        SectionKindEnum.LOCATION ->
                            navController?.navigate(
                                ShopListScreenDestination.invoke(
                                    sectionId = section.id
                                )
                            )

                        SectionKindEnum.PROMOTION -> {
                            navController?.navigate(
                                PromotionListScreenDestination.invoke(
                                    sectionId = section.id
                                )
                            )
                        }

                        SectionKindEnum.JOURNEY -> {
                            navController?.navigate(
                                JourneyListScreenDestination.invoke(
                                    sectionId = section.id
                                )
                            )
                        }

                        SectionKindEnum.CONTEST -> {
                            navController?.navigate(
                                ContestListScreenDestination.invoke(
                                    sectionId = section.id
                                )
                            )
                        }

                        else -> {}
                    }
            }
            "contest" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                val contest = Repository.contests.value?.get(itemId)
                // A parsable id with no cached contest shows a message instead of navigating,
                // while an unparsable id does nothing at all.
                if (itemId != null) {
                    if (contest != null)
                        navController?.navigate(ContestDetailsScreenDestination(ContestDetailsNavArgs(contest)))
                    else {
                        showSimpleToast("Contest not found")
                    }
                }
            }
            "promotion" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                // Unlike contest and journey links, this id goes straight to the details screen
                // without checking a cache.
                if (itemId != null )
                    navController?.navigate(PromotionDetailsScreenDestination(itemId))
            }
            "event" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                if (itemId != null )
                    navController?.navigate(EventDetailsScreenDestination(itemId))
            }
            "event-malls" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                if (itemId != null )
                    navController?.navigate(EventMallScreenDestination(itemId))
            }
            "shop" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                if (itemId != null )
                    navController?.navigate(ShopDetailsScreenDestination(itemId))
            }
            "shop-category" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                // The category is optional here: when it is not cached, navigation still happens
                // with mallId set to null.
                val category = Repository.categories.value?.get(itemId)
                if (itemId != null )
                    navController?.navigate(CategoriesFilterScreenDestination(categoryId = itemId, mallId = category?.mallObj?.id))
            }
            "journey" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                val journey = Repository.journeys.value?.get(itemId)
                // Same pattern as contest links, so a missing journey produces a message rather
                // than an empty details screen.
                if (itemId != null) {
                    if (journey != null ) {
                        navController?.navigate(JourneyDetailsScreenDestination(JourneyDetailsNavArgs(journey)))
                    } else {
                        showSimpleToast("Journey not found")
                    }
                }
            }
            "map" -> {
                val tNodeId = url.getQueryParameter("tnode")?.toIntOrNull()
                val sNodeId = url.getQueryParameter("snode")?.toIntOrNull()
                val mallCode = url.getQueryParameter("mall")
                // If the mall parameter is absent or matches no cached mall, mall is null and the
                // map opens with a null mall id.
                val mall = Repository.malls.value?.values?.find { it.code == mallCode }

                // A single target node is wrapped in a list because MapNavArgs takes a list of
                // targets.
                val targetNodes = if (tNodeId != null) listOf(tNodeId) else null

                // The selected mall type is written first, and navigation is posted to the main
                // looper 500 ms later, so that selection is already in place when the map screen
                // is created.
                Repository.selectedMallForMap.value = mall?.getMallType()
                Handler(Looper.getMainLooper()).postDelayed({
                    navController?.navigate(
                        MapScreenDestination(
                            MapNavArgs(
                                sNodeId,
                                if (targetNodes!=null) targetNodes else null,
                                mall?.id
                            )
                        )
                    )
                }, 500)

            }
            "banner" -> {
                val itemId = url.lastPathSegment?.toIntOrNull()
                if (itemId != null )
                    navController?.navigate(BannerDetailsScreenDestination(itemId))
            }
            "profile-interest" -> {
                // Comparing with true treats both false and a null login state as signed out, so
                // those users get the welcome screen.
                if (Repository.isLoggedIn.value == true){
                    navController?.navigate(MyInterestsScreenDestination)
                }else{
                    navController?.navigate(WelcomeScreenDestination)
                }
            }
            "profile-edit" -> {
                if (Repository.isLoggedIn.value == true){
                    navController?.navigate(EditProfileScreenDestination)
                }else{
                    navController?.navigate(WelcomeScreenDestination)
                }
            }
            "reward-wallet" -> {
                if (Repository.isLoggedIn.value == true){
                    navController?.navigate(MyCollectedRewardsScreenDestination)
                }else{
                    navController?.navigate(WelcomeScreenDestination)
                }
            }
            "reward-catalogue" -> {

                // This route carries a mall code as its last segment instead of a numeric id.
                val code = url.lastPathSegment
                if (code != null) {
                    // An unmatched code leaves mall null; the filter below then keeps only
                    // collectable vouchers whose mallData is also null.
                    val mall = Repository.malls.value?.values?.find { it.code == code }
                    val rewards = Repository
                        .openVouchers.value
                        ?.values
                        ?.filter {
                            // Only collectable vouchers are passed on, and a null voucher cache
                            // gives an empty list, yet navigation still happens.
                            it.mallData == mall && it.isCollectable
                        }
                        ?: emptyList()

                    // The mall, which may be null, is passed along with the filtered vouchers.
                    navController?.navigate(
                        OpenRewardListScreenDestination(
                            OpenRewardListNavArgs(
                                mall = mall,
                                openVouchers = rewards
                            )
                        )
                    )
                }
            }
            "book-amenities" -> {

                val code = url.lastPathSegment
                if (code != null) {
                    // Login is checked only after a code is present, so a link with no path
                    // segment does nothing even for signed-out users.
                    if (Repository.isLoggedIn.value == true) {
                        val mall = Repository.malls.value?.values?.find { it.code == code }
                        // An unknown mall code still opens the amenities screen, with a null mall
                        // id.
                        navController?.navigate(AmenitiesScreenDestination(mall?.id))
                    } else {
                        navController?.navigate(WelcomeScreenDestination)
                    }
                }
            }
            "reward" -> {

                // The code is passed through unparsed and unchecked against any cache.
                val code = url.lastPathSegment
                if(code !=null)
                    navController?.navigate(
                    OpenRewardDetailsScreenDestination(code)
                    )
            }
            "smart-parking" -> {
                val code = url.lastPathSegment
                if (code != null) {
                    val mall = Repository.malls.value?.values?.find { it.code == code }
                    // The mall's smartparking value is turned into a string and parsed as a URI; a
                    // missing mall or field skips the launch.
                    val uri1 = mall?.smartparking?.toString()?.toUri()
                    if (uri1 != null)
                        // The parking link leaves the app through the same launchURL path that
                        // handles http and https links.
                        launchURL(uri1, context)
                }
            }
            "match-n-munch" -> {
                val code = url.lastPathSegment
                if (code != null) {
                    val mall = Repository.malls.value?.values?.find { it.code == code }
                    // Unlike reward-catalogue and book-amenities, an unknown mall code here stops
                    // navigation entirely.
                    if (mall != null)
                    navController?.navigate(MatchNMunchScreenDestination(MatchNMunchNavArgs(mall)))
                }
            }
        }
    }
}

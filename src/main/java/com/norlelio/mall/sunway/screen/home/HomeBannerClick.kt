/*
 * Turns a tapped home banner into navigation. A banner flagged as a redirect opens the detail
 * screen of the first linked item of the kind it names, and any other banner opens its own banner
 * details screen by id. Event, promotion and shop targets are passed by id, while contest and
 * journey targets pass the whole linked object inside nav args.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Banner
import com.norlelio.mall.sunway.data.manager_cms.models.BannerEnum
import com.norlelio.mall.sunway.data.manager_cms.models.contestsObj
import com.norlelio.mall.sunway.data.manager_cms.models.eventsObj
import com.norlelio.mall.sunway.data.manager_cms.models.isRedirect
import com.norlelio.mall.sunway.data.manager_cms.models.journeysObj
import com.norlelio.mall.sunway.data.manager_cms.models.promotionsObj
import com.norlelio.mall.sunway.data.manager_cms.models.redirectKind
import com.norlelio.mall.sunway.data.manager_cms.models.shopsObj
import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.norlelio.mall.sunway.screen.destinations.BannerDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.PromotionDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class HomeBannerClick(
    private val navigator: DestinationsNavigator
) : (Banner) -> Unit {

    override fun invoke(it: Banner) {
        if (it.isRedirect) {
            // A kind other than the five handled here, or a handled kind whose linked list is
            // empty or whose first item has a null id, does nothing, so the tap is silently
            // ignored.
            when (it.redirectKind) {
                BannerEnum.EVENT -> {
                    // Only the first linked event is used; with two events linked, the second is
                    // never reached.
                    it.eventsObj.firstOrNull()?.id?.let {
                        navigator.navigate(EventDetailsScreenDestination(it))
                    }
                }

                BannerEnum.PROMOTION -> {
                    it.promotionsObj.firstOrNull()?.id?.let {
                        navigator.navigate(PromotionDetailsScreenDestination(it))
                    }
                }

                BannerEnum.CONTEST -> {
                    // Contest and journey targets are wrapped whole in nav args rather than
                    // reduced to an id.
                    it.contestsObj.firstOrNull()?.let {
                        navigator.navigate(ContestDetailsScreenDestination(ContestDetailsNavArgs(it)))
                    }
                }

                BannerEnum.JOURNEY -> {
                    it.journeysObj.firstOrNull()?.let {
                        navigator.navigate(JourneyDetailsScreenDestination(JourneyDetailsNavArgs(it)))
                    }
                }

                BannerEnum.SHOP -> {
                    it.shopsObj.firstOrNull()?.id?.let {
                        navigator.navigate(ShopDetailsScreenDestination(it))
                    }
                }

                else -> {}
            }

        } else {
            // Non-redirect banners open by the banner's own id, without looking at any linked
            // lists.
            navigator.navigate(BannerDetailsScreenDestination(it.id))
        }
    }

}

/*
 * Turns repository live data into ready-to-show home screen text and lists. Each public list is a
 * LiveData mapped from a DataRepository source, so it recomputes whenever that source emits.
 * Promotions and shops are split into food and non-food lists by the first FnB category id, sorted
 * by their sort key from high to low, and cut to five. It also builds a chat URL from the member's
 * email and id, filters promotions by distance from a point, and passes SRMManager and
 * HandsFreeManager results on to callers.
 */
package com.norlelio.mall.pyramid4.mall

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Campaign
import com.norlelio.mall.pyramid4.models.Location
import com.norlelio.mall.pyramid4.models.Member
import com.norlelio.mall.pyramid4.models.OpenVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.HandsFreeManager
import com.norlelio.mall.pyramid4.services.SRMManager

import kotlin.math.pow
import kotlin.math.sqrt

import java.net.URLEncoder

class HomeViewModel : ViewModel() {
    private val rawUrl = "https://chatbots.brandchat.co/#/auto-login/examplemall/<BRANDCHAT_APP_ID>"

    /**
     * These are getters, so each access reads the repository's current object.
     */
    private val memberSource get() = DataRepository.member
    private val campaignSource get() = DataRepository.campaigns
    private val promotionsSource get() = DataRepository.promotions
    private val shopsSource get() = DataRepository.shops
    private val vouchersSource get() = DataRepository.openVouchers

    val greetings = memberSource.map {member -> greetingsFor(member)}
    val campaigns = campaignSource.map {map -> campaignsFor(map)}
    val promotions = promotionsSource.map {map -> promotionsFor(map)}
    val foodPromotions = promotionsSource.map {map -> foodPromotionsFor(map)}
    val shops = shopsSource.map {map -> shopsFor(map)}
    val foodShops = shopsSource.map {map -> foodShopsFor(map)}
    val vouchers = vouchersSource.map {map -> vouchersFor(map)}

    private fun greetingsFor(member: Member?): String {
        // A null member and a member with a null name both get the plain greeting.
        val name = member?.name ?: return "Welcome back."
        return "Hi $name, welcome back."
    }

    val isLoggedIn get() = DataRepository.isLoggedIn
    val memberId get() = DataRepository.memberId
    /**
     * Empty when no member is loaded or the member has no email, so the URL below still gets an
     * email parameter.
     */
    val email: String get() = DataRepository.member.value?.email ?: ""

    /**
     * Rebuilt on every read. The email is URL-encoded as UTF-8, and the token joins a fixed prefix
     * with the current member id, which prints as "null" when the id has no value.
     */
    val chatBotUrl get() = rawUrl +
            "?email=${URLEncoder.encode(email, "UTF-8")}" +
            "&token=<BRANDCHAT_APP_ID>_${memberId.value.toString()}"


    /**
     * The id of the first category whose isFnB() is true, or null if there is none or categories
     * are not loaded. It is recomputed on every access, including once per item inside the filters
     * below.
     */
    val fnbCategoryId: Int?
        get() =
            DataRepository.categories.value?.filter {
                category -> category.value.isFnB()
            }?.map {
                category -> category.value.id
            }?.firstOrNull()

    /**
     * Uses Campaign's own natural ordering.
     */
    private fun campaignsFor(map: Map<Int, Campaign>?):
            MutableList<Campaign>? = map?.values?.sorted()?.toMutableList()

    /**
     * Null sort keys count as lowest, so those promotions sort last. A promotion with no shop or
     * no categories fails the == false test, so it appears in neither this list nor the food list.
     */
    private fun promotionsFor(map: Map<Int, Promotion>?):
            MutableList<Promotion>? = map?.values?.sortedByDescending { it.shopObj?.sort }
        ?.filter {
            it.shopObj?.categories?.contains(fnbCategoryId) == false
        }
        ?.take(5)
        ?.toMutableList()

    private fun foodPromotionsFor(map: Map<Int, Promotion>?):
            MutableList<Promotion>? = map?.values?.sortedByDescending { it.shopObj?.sort }
        ?.filter {
            // Only promotions whose shop categories include the FnB id pass, and at most the five
            // highest-sorted are kept.
            it.shopObj?.categories?.contains(fnbCategoryId) == true
        }
        ?.take(5)
        ?.toMutableList()

    // promotions whose shop's first node lies within range of the given point
    fun getNearbyPromotions(x: Float, y: Float): List<Promotion>? =
        DataRepository.promotions.value
        ?.values
        ?.filter {
            // Only the shop's first node counts, and a promotion with no shop or no nodes is
            // dropped. Distance is Euclidean: a node at (300, 400) measured from (0, 0) is 500
            // away, which is under 1268.4, so it is kept. Because the test is strict less-than, a
            // node exactly at the limit is excluded.
            it.shopObj?.nodesObj
            ?.firstOrNull()
            ?.let { node ->
                sqrt((node.x-x).pow(2) +
                        (node.y-y).pow(2)).toFloat() < 1268.4
            } ?: false
        }


    private fun shopsFor(map: Map<Int, Location>?):
            MutableList<Location>? {
        // re-emit the current promotions so their observers are refreshed
        DataRepository.promotions.value = DataRepository.promotions.value
        // then return the shops
        return map?.values?.sortedByDescending { it.sort }
            ?.filter {
                // Unlike the promotion filters, Location.categories is read directly. Shops
                // without the FnB id go to this list.
                !it.categories.contains(fnbCategoryId)
            }
            ?.take(5)
            ?.toMutableList()
    }

    private fun foodShopsFor(map: Map<Int, Location>?):
            MutableList<Location>? = map?.values?.sortedByDescending { it.sort }
        ?.filter {
            it.categories.contains(fnbCategoryId)
        }
        ?.take(5)
        ?.toMutableList()

    /**
     * Vouchers are not split by category. The list keeps the five with the highest shop sort key,
     * and vouchers with no shop sort last.
     */
    private fun vouchersFor(map: Map<String, OpenVoucher>?):
            MutableList<OpenVoucher>? = map?.values?.sortedByDescending { it.shopObj?.sort }
        ?.take(5)
        ?.toMutableList()

    /**
     * Passes the SRMManager outcome straight through to the caller's callback.
     */
    fun getCatalogue(callback: (Outcome) -> Unit) = SRMManager.getOpenVouchers {
        callback.invoke(it)
    }

    /**
     * Passes the HandsFreeManager token outcome straight through to the caller's callback.
     */
    fun authHandsFree(callback: (Outcome) -> Unit) = HandsFreeManager.getToken {
        callback.invoke(it)
    }
}

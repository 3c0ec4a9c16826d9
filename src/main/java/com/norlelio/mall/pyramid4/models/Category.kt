/*
 * Models a category read from JSON (Moshi maps the image_gray key to imageGray) and answers
 * questions about it: which fixed code groups it belongs to, what its parent is, and whether any
 * promotion, shop, event or voucher lists its id. Those lookups read the current value of
 * DataRepository's maps on every call, so they give false or null while a map's value is null.
 * Categories sort by title.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json

data class Category(
        val id: Int,
        val parent: Int?,
        val title: String,
        val code: String,
        val popular: Boolean,
        val hidden: Boolean,
        val position: Int,
        val image: String,
        @Json(name = "image_gray")
        val imageGray: String) : Comparable<Category> {

    /**
     * Matching is an exact, case-sensitive comparison of code with a fixed string.
     */
    fun isFnB() = this.code == "FOOD_BEVERAGES"

    fun isHandsFree() = this.code == "HANDSFREE"

    fun isParentSurvivalKit() = this.code == "PARENTS_SURVIVAL_KIT"

    fun isKidFriendlyFood() = this.code == "KID_FRIENDLY_FOOD"

    fun isKidFriendlyEnterta() = this.code == "KID_FRIENDLY_ENTERTA"

    fun isChildrenMaternity() = this.code == "CHILDREN_MATERNITY"

    fun isKidFriendlyFashion() = this.code == "KID_FRIENDLY_FASHION"

    fun isKidFriendlyFoot() = this.code == "KID_FRIENDLY_FOOT"

    fun isChildrenToys() = this.code == "CHILDREN_TOYS"

    fun isCollectibles() = this.code == "COLLECTIBLES"

    fun isDigitalGames() = this.code == "DIGITAL_GAMES"

    fun isGifts() = this.code == "GIFTS"

    fun isKidFriendlySalon() = this.code == "KID_FRIENDLY_SALON"

    /**
     * Seven codes; each of them also makes isFamilyFriendly true.
     */
    fun isShoppingForLittleOnes() = this.isChildrenMaternity() || this.isKidFriendlyFashion()
            || this.isKidFriendlyFoot() || this.isChildrenToys() || this.isCollectibles()
            || this.isDigitalGames() || this.isGifts()

    /**
     * Eleven codes: the seven above plus ParentSurvivalKit, KidFriendlyFood, KidFriendlyEnterta
     * and KidFriendlySalon; FnB and HandsFree are in neither group.
     */
    fun isFamilyFriendly() = this.isParentSurvivalKit() || this.isKidFriendlyFood() || this.isKidFriendlyEnterta()
            || this.isChildrenMaternity() || this.isKidFriendlyFashion()
            || this.isKidFriendlyFoot() || this.isChildrenToys() || this.isCollectibles()
            || this.isDigitalGames() || this.isGifts() || this.isKidFriendlySalon()

    fun isParent() = this.parent == null

    fun getParentObj(): Category? {
        val categoriesMap = DataRepository.categories.value
        // Null when the categories map has no value or no entry under parent.
        return categoriesMap?.get(this.parent)
    }

    fun getHasPromotion(): Boolean {
        val promotionsMap = DataRepository.promotions.value
        // A promotion whose shopObj or shop categories is null counts as no match; each call scans
        // every promotion.
        return promotionsMap?.values?.any { it.shopObj?.categories?.contains(this.id) ?: false } ?: false
    }

    fun getHasShop(): Boolean {
        val shopsMap = DataRepository.shops.value
        return shopsMap?.values?.any { it.categories.contains(this.id) } ?: false
    }

    fun getHasEvent(): Boolean {
        val eventsMap = DataRepository.events.value
        return eventsMap?.values?.any { it.categories.contains(this.id) } ?: false
    }

    /**
     * isOpen chooses between open and collected vouchers; both match through each voucher's shop,
     * as in getHasPromotion.
     */
    fun hasReward(isOpen: Boolean): Boolean {
        return if (isOpen) {
            val openVouchersMap = DataRepository.openVouchers.value
            openVouchersMap?.values?.any { it.shopObj?.categories?.contains(this.id) ?: false } ?: false
        } else {
            val collectedVouchersMap = DataRepository.collectedVoucher.value
            collectedVouchersMap?.values?.any { it.shopObj?.categories?.contains(this.id) ?: false }
                    ?: false
        }
    }

    /**
     * Plain String.compareTo, so case-sensitive: "Zoo" sorts before "apples". Equal titles compare
     * as 0 even when other fields differ.
     */
    override fun compareTo(other: Category) = this.title.compareTo(other.title)

}

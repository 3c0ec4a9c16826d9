/*
 * Describes a mall location read from JSON, with Moshi's @Json mapping snake_case keys, and
 * resolves its promotions, vouchers, categories, levels, nodes and marker. Each of these is looked
 * up in the current DataRepository maps on every access, so results follow whatever the repository
 * holds now. A missing map gives false, an empty list or null rather than an error. Locations
 * order by case-insensitive title.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json

data class Location(
    val id: Int,
    val kind: String?,
    val categories: List<Int>,
    val title: String,
    val label: String,
    val venue: String,
    val text: String,
    val email: String,
    val phone: String,
    val phone2: String,
    val keyword: String,
    val logo: String,
    @Json(name = "logo_width") val logoWidth: Int,
    @Json(name = "logo_height") val logoHeight: Int,
    @Json(name = "qrcode") val qrCode: String,
    val images: List<String>,
    val landmark: Boolean,
    val marker: Int?
) : Comparable<Location> {

    // LOCATION ---------------------------------------------------------------
    var sort = 0

    val hasPromotion: Boolean
        get() = DataRepository.promotions.value?.values?.any { it.shop == this.id } ?: false

    /**
     * Voucher outlet codes are strings, so the numeric id is converted before comparing; id 12
     * matches only "12".
     */
    val hasVoucher: Boolean
        get() = DataRepository.openVouchers.value?.values?.any { it.outletCode == this.id.toString() } ?: false

    val categoriesObj: List<Category>
        get() {
            val categoriesMap = DataRepository.categories.value
            // Category ids with no entry are dropped, and an absent category map yields an empty
            // list.
            return categories.mapNotNull { categoryId ->
                categoriesMap?.get(categoryId)
            }
        }

    fun isShop(): Boolean = (kind == "SHOP")
    fun isLift(): Boolean = (kind == "LIFT")
    fun isEscalator(): Boolean = (kind == "ESCALATOR")
    fun isStair(): Boolean = (kind == "STAIR")
    fun isParking(): Boolean = (kind == "PARKING")
    fun isArea(): Boolean = (kind == "AREA")
    fun isCollectionHub(): Boolean = (kind == "HF_HUB")

    fun categoryText(): String {
        // One category shows its title; otherwise distinct categories are sorted and their titles
        // joined, e.g. "Food / Retail", and none gives "".
        return categoriesObj.run { if (size == 1) first().title else toSet().sorted().joinToString(" / ") { it.title } }
    }

    // HELPERS ----------------------------------------------------------------

    val promotionsObj: List<Promotion>?
        get() = DataRepository.promotions.value?.values?.filter { it.shop == this.id }

    /**
     * One level id per node at this location, so ids can repeat; levelText collapses the repeats
     * with toSet.
     */
    val levels: List<Int>?
        get() = DataRepository.nodes.value?.values?.filter { it.location == this.id }?.map { it.level }

    val levelsObj: List<Level>?
        get() {
            val levelsMap = DataRepository.levels.value
            return levels?.mapNotNull { levelId ->
                levelsMap?.get(levelId)
            }
        }

    // A single level shows its title, several levels show their labels joined
    fun levelText(): String = levelsObj.run { (this ?: emptyList()).run { if (size == 1) first().title else toSet().sorted().joinToString(" / ") { it.label } } }

    val levelText: String get() = "${this.levelText()} ${(if (venue!="") venue else "")}"

    val markerObj: Marker?
        get() = DataRepository.markers.value?.get(marker)

    val nodesObj: List<Node>?
        get() = DataRepository.nodes.value?.values?.filter { it.location == this.id }

    // OVERRIDES --------------------------------------------------------------

    override fun compareTo(other: Location): Int {
        // Lowercasing both titles orders "apple" before "Banana" rather than letting uppercase
        // sort first.
        val leftSort = this.title.lowercase()
        val rightSort = other.title.lowercase()
        return leftSort.compareTo(rightSort)
    }
}

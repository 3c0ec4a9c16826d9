/*
 * Describes a shop promotion whose snake_case date fields Moshi maps through @Json names, and
 * sorts promotions by a fixed order of fields. The shop id is resolved against the shared location
 * map in DataRepository.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json
import java.util.Date

data class Promotion(
    val id: Int,
    val title: String,
    val shop: Int,
    val text: String,
    val links: List<Link>,
    val image: String?,
    val keyword: String,
    val position: Int,
    val redeem: Int,
    val kind: String,
    val meta: String,
    @Json(name = "display_at")
    val displayAt: Date,
    @Json(name = "start_at")
    val startAt: Date,
    @Json(name = "end_at")
    val endAt: Date
): Comparable<Promotion> {
    fun isYNQ() = kind == "YNQ"
    /**
     * Looked up on each access; null when the map value is null or has no entry for shop.
     */
    val shopObj: Location? get() = DataRepository.locations.value?.get(shop)

    // Orders by position, then redeem count descending, then end date, then title.
    override fun compareTo(other: Promotion): Int {
        return if (position != other.position) {
            position.compareTo(other.position)
        } else if (redeem != other.redeem) {
            // Operands are swapped so a higher redeem count sorts first, e.g. 5 before 2.
            other.redeem.compareTo(redeem)
        } else if (this.endAt != other.endAt) {
            this.endAt.compareTo(other.endAt)
        } else {
            // Final tie-break ignores case; equal titles give 0.
            this.title.lowercase().compareTo(other.title.lowercase())
        }
    }
}

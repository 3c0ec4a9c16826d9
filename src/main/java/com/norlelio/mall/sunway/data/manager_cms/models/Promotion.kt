package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.formattedRelativeDate
import com.norlelio.mall.sunway.utils.formattedDateMonth

import java.time.OffsetDateTime

// Getter for Mall object on Promotion by mall
fun Promotion.getMallObj(): Mall? {
    val nodes = Repository.malls.value
    return nodes?.get(this.mall)
}

// Getter for MallType enum on Promotion by Mall objec on Promotion
fun Promotion.getMallType(): MallType {
    val mall = this.getMallObj()
    // Falls back to PYRAMID when the mall or its code cannot be resolved.
    return mall?.code?.mapMallType() ?: MallType.PYRAMID
}

// Getter for Shop object on Promotion by shop
fun Promotion.getShopObj(): Location? {
    val nodes = Repository.locations.value
    return nodes?.get(this.shop)
}

// Getter for categories object on shop object on Promotion
fun Promotion.getCategoriesObj(): List<Category>{
    // An unresolved shop gives an empty list rather than null.
    return this.getShopObj()?.getCategoriesObj() ?: emptyList()
}

val Promotion.formattedDate: String
    get()  {
        // A promotion that has not started counts down to its start. Once started, even after it
        // ends, it counts down to endAt.
        val day = if(this.startAt.isAfter(OffsetDateTime.now())){
            "In ${this.startAt.formattedRelativeDate}"
        } else {
            "Ends in ${this.endAt.formattedRelativeDate}"
        }
        val duration = "${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"

        // Result looks like "In <relative>: <start> - <end>".
        return "$day: $duration"

}

val Promotion.formattedDateMonth: String
    get() = "${this.startAt.formattedDateMonth} - ${this.endAt.formattedDateMonth}"

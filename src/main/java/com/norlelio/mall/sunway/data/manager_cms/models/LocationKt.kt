/*
 * Resolve a Location's id references through Repository maps and answer display and kind questions
 * about it. Node-based queries scan every node and return null while the node map is unset, while
 * the id-list lookups drop unknown ids and return shorter lists.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Category
import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.LocationKindEnum
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Node
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.normalizedKey

fun Location.getMallObj(): Mall? {
    return Repository.malls.value?.get(this.mall)
}

fun Location.getMallType(): MallType {
    return this.getMallObj()?.code?.mapMallType() ?: MallType.PYRAMID
}

fun Location.getLotNumber(): String {
    // An empty venue is treated like a missing one, so "" also shows "---".
    return if (this.venue.isNullOrEmpty()) "---" else this.venue!!
}

fun Location.getPromotionsObj(): List<Promotion> {
    return this.promotions.mapNotNull {
        Repository.promotions.value?.get(it)
    }
}

fun Location.getShopsObj(): List<Location> {
    return this.similars.mapNotNull {
        Repository.locations.value?.get(it)
    }
}

fun Location.getCategoriesObj(): List<Category> {
    return this.categories?.mapNotNull {
        Repository.categories.value?.get(it)
    } ?: listOf()
}

fun Location.getNormalizedTitle(): String {
    return normalizedKey(this.title)
}

fun Location.getLevels(): List<Int>? {
    // Gives one entry per matching node, so a location with two nodes on the same level lists that
    // level twice.
    return Repository.nodes.value?.values?.filter { it.location == this.id }?.map { it.level }
}

fun Location.getLevelsObj(): List<Level> {
    // Reads the location's own levels field, not the node data that getLevels uses, so the two can
    // disagree.
    return levels.mapNotNull {
        Repository.levels.value?.get(it)
    }
}

fun Location.getNodesObj(): List<Node>? {
    return Repository.nodes.value?.values?.filter { it.location == this.id }?.map {
        it
    }
}

fun Location.isLift(): Boolean {
    return this.kind == LocationKindEnum.LIFT
}

fun Location.isEscalator(): Boolean {
    return this.kind == LocationKindEnum.ESCALATOR
}

fun Location.isShop(): Boolean {
    return this.kind == LocationKindEnum.SHOP
}

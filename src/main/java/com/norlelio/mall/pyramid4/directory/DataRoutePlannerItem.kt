package com.norlelio.mall.pyramid4.directory

import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.models.Promotion

sealed class DataRoutePlannerItem {
    abstract val id: Long

    data class PlannerItem(val title: String?) : DataRoutePlannerItem() {
        /**
         * Kotlin hashes a null title to 0, so a null title, or two equal titles, give the same id.
         */
        override val id: Long = title.hashCode().toLong()
    }

    data class ShopItem(val node: Node) : DataRoutePlannerItem() {
        override val id: Long = node.id.toLong()
    }

    data class AddItem(val isEnabled: Boolean) : DataRoutePlannerItem() {
        /**
         * Boolean hash codes are 1231 for true and 1237 for false, so AddItem has only two ids.
         */
        override val id: Long = isEnabled.hashCode().toLong()
    }

    data class TitleItem(val placeholder: String = "placeholder") : DataRoutePlannerItem() {
        override val id: Long = placeholder.hashCode().toLong()
    }

    data class DealItem(val deal: Promotion, val isEnabled: Boolean) : DataRoutePlannerItem() {
        override val id: Long = deal.id.toLong()
    }

    override fun equals(other: Any?): Boolean {
        // Check for reference equality.
        if (this === other) return true
        // Return false if the other object is null or of a different class
        if (other?.javaClass != javaClass) {
            return false
        }
        // Same class on both sides, so compare the items by id
        other as DataRoutePlannerItem
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}

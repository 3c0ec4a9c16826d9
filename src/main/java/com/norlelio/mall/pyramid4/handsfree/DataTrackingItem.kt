/*
 * Defines the two kinds of tracking row, a start and an end, each holding a Status and an enabled
 * flag, with a Long id taken from the status id.
 */
package com.norlelio.mall.pyramid4.handsfree

import com.norlelio.mall.pyramid4.models.Status

sealed class DataTrackingItem {
    abstract val id: Long
    data class TrackingStart(
        val status: Status,
        val isEnabled: Boolean,
    ) : DataTrackingItem() {
        override val id: Long = status.id.toLong()
    }

    data class TrackingEnd(
        val status: Status,
        val isEnabled: Boolean,
    ) : DataTrackingItem() {
        override val id: Long = status.id.toLong()
    }

    /**
     * Checks identity first, then the exact runtime class, then the id, so a start and an end item
     * with the same status id are not equal here.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DataTrackingItem

        return id == other.id
    }

    /**
     * The hash uses only the id, so it stays consistent with equals above.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }
}

/*
 * Delivery status record whose code string sets four flags, which the init block turns into a
 * display title and description.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Status (
    val id: Int,
    val code: String,
    val name: String,
    val location: QrLocation?,
    @Json(name = "created_at") val createdAt: Date
) {
    val isAwaitingPickup = (code == "STATUS_PICKUP")
    val isInTransit = (code == "STATUS_TRANSIT")
    val isAtCollectionHub = (code == "STATUS_AT_HUB")
    val isCollected = (code == "STATUS_COLLECT")
    val title: String
    val description: String

    /**
     * Rebuilt on every read. It puts the day and month above the time, such as "05 Mar\n14:30",
     * using English month names.
     */
    val displayDate: String
        get() = SimpleDateFormat("dd MMM\nHH:mm", Locale.ENGLISH)
            .format(createdAt)

    init {
        // Pickup and transit keep the name from the data, the other two known codes get fixed
        // labels, and any other code gets "-".
        title = if(isAwaitingPickup || isInTransit)
            name
        else
            when {
                isAtCollectionHub -> "Arrived"
                isCollected -> "Collected"
                else -> "-"
            }
        description = when {
            // A null location leaves the description empty.
            isAwaitingPickup -> location?.title ?: ""
            isInTransit -> "Our porter has picked-up your bag"
            isAtCollectionHub -> "At the Hands-Free Counter"
            isCollected -> ""
            else -> "-"
        }
    }
}

/*
 * Models an order decoded with Moshi and derives display values from it: the shop logo from
 * DataRepository's locations keyed by origin id, the latest status, a formatted request date and a
 * pickup flag.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository
import com.squareup.moshi.Json
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class Order(
    val id: Int,
    val statuses: List<Status>?,
    @Json(name = "order_id")
    val orderId: String,
    @Json(name = "created_at")
    val createdAt: Date,
    @Json(name = "consignment_id")
    val consignmentId: String,
    @Json(name = "order_type")
    val orderType: String,
    val origin: QrLocation,
    val receipt: String,
    val isActive: Boolean
) {
    val shopLogo: String?
        get() {
            return DataRepository.locations.value?.get(origin.id)?.logo
        }

    /**
     * The last status in the list counts as current, and it is null when the list is empty or
     * null.
     */
    val currentStatus: Status?
        get() = statuses?.lastOrNull()

    val displayDate: String
        get() {
            val sdf = SimpleDateFormat("dd MMM yyyy, hh:mma", Locale.ENGLISH)
            return "Requested on: ${sdf.format(createdAt)}"
        }

    val isPickup: Boolean
        get() = orderType == "TYPE_PICKUP"
}

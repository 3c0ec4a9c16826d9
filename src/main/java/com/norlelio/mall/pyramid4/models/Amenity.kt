/*
 * Describes a rentable item whose image and description come from the cached Location titled
 * exactly itemName; all three lookups give null when no such location is loaded.
 */
package com.norlelio.mall.pyramid4.models

import com.norlelio.mall.pyramid4.services.DataRepository

data class Amenity(
        val itemCode: String,
        val itemName: String,
        val maxDurationHours: String,
        val deposit: String
) {
    val location: Location?
        get() = DataRepository.locations.value?.values?.find { it.title == itemName }

    val imageUrl: String?
        get() = location?.logo

    val description: String?
        get() = location?.text
}

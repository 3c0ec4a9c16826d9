/*
 * Derives an amenity's location, image and description by matching its item name to a location
 * title in the current mall.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Amenity
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.data.Repository

val Amenity.location: Location?
    get() = Repository.locations.value?.values?.filter { it.getMallType() == Repository.currentMall.value }?.find { it.title == itemName }

val Amenity.imageUrl: String
    get() = location?.logo?.toString() ?: ""

val Amenity.description: String?
    get() = location?.description

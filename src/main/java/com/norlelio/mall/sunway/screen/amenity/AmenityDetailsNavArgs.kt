/*
 * Parcelable navigation argument that carries the amenity to show, null by default.
 */
package com.norlelio.mall.sunway.screen.amenity

import android.os.Parcelable
import com.melviren.sunwaymalls.models.Amenity
import kotlinx.parcelize.Parcelize

@Parcelize
data class AmenityDetailsNavArgs(
    val amenity: Amenity? = null
):  Parcelable

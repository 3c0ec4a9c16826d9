/*
 * Builds the shared AmenityDetailsNavArgsNavType, backing its route strings with the library's
 * default Parcelable serializer bound to AmenityDetailsNavArgs.
 */
@file:JvmName("AmenityDetailsNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.amenity.AmenityDetailsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val amenityDetailsNavArgsNavType: AmenityDetailsNavArgsNavType
    = AmenityDetailsNavArgsNavType(DefaultParcelableNavTypeSerializer(AmenityDetailsNavArgs::class.java))

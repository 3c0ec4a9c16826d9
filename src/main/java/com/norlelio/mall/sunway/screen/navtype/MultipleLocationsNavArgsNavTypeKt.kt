/*
 * Creates the shared MultipleLocationsNavArgsNavType, giving it a default Parcelable serializer
 * bound to MultipleLocationsNavArgs::class.java.
 */
package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.journey.MultipleLocationsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val multipleLocationsNavArgsNavType = MultipleLocationsNavArgsNavType(
    DefaultParcelableNavTypeSerializer(MultipleLocationsNavArgs::class.java))

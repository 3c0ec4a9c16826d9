/*
 * Holds the one MapNavArgsNavType instance, wired to a default Parcelable serializer for
 * MapNavArgs.
 */
package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val mapNavArgsNavType = MapNavArgsNavType(
    DefaultParcelableNavTypeSerializer(MapNavArgs::class.java))

/*
 * Builds the single shared KiddieProfileNavArgs nav type, backed by the library's default
 * Parcelable route serializer.
 */
package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.kiddie.KiddieProfileNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val kiddieProfileNavArgsNavType = KiddieProfileNavArgsNavType(
    DefaultParcelableNavTypeSerializer(KiddieProfileNavArgs::class.java))

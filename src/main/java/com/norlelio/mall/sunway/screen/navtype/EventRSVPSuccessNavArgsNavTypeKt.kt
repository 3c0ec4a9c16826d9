/*
 * Provides the shared EventRSVPSuccessNavArgsNavType instance, using the library's default
 * Parcelable serializer for EventRSVPSuccessNavArgs.
 */
@file:JvmName("EventRSVPSuccessNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.event.EventRSVPSuccessNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val eventRSVPSuccessNavArgsNavType: EventRSVPSuccessNavArgsNavType
    = EventRSVPSuccessNavArgsNavType(DefaultParcelableNavTypeSerializer(EventRSVPSuccessNavArgs::class.java))

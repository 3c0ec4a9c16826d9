/*
 * Defines the shared JourneySuccessNavArgsNavType, whose route conversion relies on a parcelable
 * serializer created for the JourneySuccessNavArgs class.
 */
@file:JvmName("JourneySuccessNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.journey.JourneySuccessNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val journeySuccessNavArgsNavType: JourneySuccessNavArgsNavType =
    JourneySuccessNavArgsNavType(DefaultParcelableNavTypeSerializer(JourneySuccessNavArgs::class.java))

/*
 * Creates the shared JourneyDetailsNavArgsNavType once at file level, giving it a parcelable
 * serializer for JourneyDetailsNavArgs to handle route strings.
 */
@file:JvmName("JourneyDetailsNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.journey.JourneyDetailsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val journeyDetailsNavArgsNavType: JourneyDetailsNavArgsNavType =
    JourneyDetailsNavArgsNavType(DefaultParcelableNavTypeSerializer(JourneyDetailsNavArgs::class.java))

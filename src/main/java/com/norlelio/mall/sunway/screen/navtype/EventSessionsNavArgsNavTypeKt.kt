/*
 * Builds the one shared nav type instance for EventSessionsNavArgs, pairing it with a parcelable
 * route serializer bound to that class.
 */
@file:JvmName("EventSessionsNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.event.EventSessionsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val eventSessionsNavArgsNavType: EventSessionsNavArgsNavType =
    EventSessionsNavArgsNavType(DefaultParcelableNavTypeSerializer(EventSessionsNavArgs::class.java))

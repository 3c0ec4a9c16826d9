/*
 * Exposes one shared EventTicketDetailsNavArgsNavType, whose route strings are produced and read
 * by a parcelable serializer bound to EventTicketDetailsNavArgs.
 */
@file:JvmName("EventTicketDetailsNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.event.EventTicketDetailsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val eventTicketDetailsNavArgsNavType: EventTicketDetailsNavArgsNavType =
    EventTicketDetailsNavArgsNavType(DefaultParcelableNavTypeSerializer(EventTicketDetailsNavArgs::class.java))

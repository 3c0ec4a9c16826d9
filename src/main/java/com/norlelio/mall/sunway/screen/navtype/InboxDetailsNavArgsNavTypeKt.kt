/*
 * Provides the shared InboxDetailsNavArgsNavType instance, wiring in a parcelable serializer bound
 * to InboxDetailsNavArgs for route-string conversion.
 */
@file:JvmName("InboxDetailsNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.inbox.InboxDetailsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val inboxDetailsNavArgsNavType: InboxDetailsNavArgsNavType =
    InboxDetailsNavArgsNavType(DefaultParcelableNavTypeSerializer(InboxDetailsNavArgs::class.java))

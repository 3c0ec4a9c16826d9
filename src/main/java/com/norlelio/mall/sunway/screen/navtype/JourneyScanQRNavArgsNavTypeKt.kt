/*
 * Supplies one JourneyScanQRNavArgsNavType, backed by a parcelable serializer for
 * JourneyScanQRNavArgs that converts route strings to and from values.
 */
@file:JvmName("JourneyScanQRNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.journey.JourneyScanQRNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val journeyScanQRNavArgsNavType: JourneyScanQRNavArgsNavType =
    JourneyScanQRNavArgsNavType(DefaultParcelableNavTypeSerializer(JourneyScanQRNavArgs::class.java))

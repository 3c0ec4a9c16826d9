/*
 * Exposes the shared DateNavType, backed by the library's default Serializable serializer.
 */
@file:JvmName("DateNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.ramcosta.composedestinations.navargs.serializable.DefaultSerializableNavTypeSerializer

public val dateNavType: DateNavType
    = DateNavType(DefaultSerializableNavTypeSerializer())

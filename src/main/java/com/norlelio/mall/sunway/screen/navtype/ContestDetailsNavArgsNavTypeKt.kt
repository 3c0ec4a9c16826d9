/*
 * Supplies the shared ContestDetailsNavArgsNavType, wired to the library's default Parcelable
 * serializer for ContestDetailsNavArgs.
 */
@file:JvmName("ContestDetailsNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.contest.ContestDetailsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val contestDetailsNavArgsNavType: ContestDetailsNavArgsNavType
    = ContestDetailsNavArgsNavType(DefaultParcelableNavTypeSerializer(ContestDetailsNavArgs::class.java))

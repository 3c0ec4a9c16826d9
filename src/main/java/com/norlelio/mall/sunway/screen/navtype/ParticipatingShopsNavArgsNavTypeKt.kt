/*
 * Declares the shared ParticipatingShopsNavArgsNavType, constructed once with the library's
 * default Parcelable serializer for ParticipatingShopsNavArgs.
 */
package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.reward.ParticipatingShopsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val participatingShopsNavArgsNavType = ParticipatingShopsNavArgsNavType(
    DefaultParcelableNavTypeSerializer(ParticipatingShopsNavArgs::class.java))

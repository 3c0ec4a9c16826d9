/*
 * Creates the single CollectedRewardNavArgsNavType used for this argument, pairing it with a
 * default Parcelable serializer for the CollectedRewardNavArgs class.
 */
@file:JvmName("CollectedRewardNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.reward.CollectedRewardNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val collectedRewardNavArgsNavType: CollectedRewardNavArgsNavType
    = CollectedRewardNavArgsNavType(DefaultParcelableNavTypeSerializer(CollectedRewardNavArgs::class.java))

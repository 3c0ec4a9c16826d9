/*
 * Provides the single OpenRewardListNavArgsNavType, built over a
 * DefaultParcelableNavTypeSerializer for OpenRewardListNavArgs.
 */
package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.reward.OpenRewardListNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val openRewardListNavArgsNavType = OpenRewardListNavArgsNavType(
    DefaultParcelableNavTypeSerializer(OpenRewardListNavArgs::class.java))

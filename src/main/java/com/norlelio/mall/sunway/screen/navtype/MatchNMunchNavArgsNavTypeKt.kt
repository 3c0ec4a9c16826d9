/*
 * Exposes a ready MatchNMunchNavArgsNavType that serializes route values with the library's
 * default Parcelable serializer for that class.
 */
package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.match_n_munch.MatchNMunchNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val matchNMunchNavArgsNavType = MatchNMunchNavArgsNavType(
    DefaultParcelableNavTypeSerializer(MatchNMunchNavArgs::class.java))

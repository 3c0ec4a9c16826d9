/*
 * Builds the shared SignUpInterestsNavArgsNavType with a serializer bound to the
 * SignUpInterestsNavArgs class.
 */
@file:JvmName("SignUpInterestsNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.signup.SignUpInterestsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val signUpInterestsNavArgsNavType = SignUpInterestsNavArgsNavType(DefaultParcelableNavTypeSerializer(
    SignUpInterestsNavArgs::class.java
)
)

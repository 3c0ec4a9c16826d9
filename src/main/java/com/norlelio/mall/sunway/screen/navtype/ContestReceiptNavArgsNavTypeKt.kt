/*
 * Holds the single ContestReceiptNavArgsNavType, built on the default Parcelable serializer tied
 * to ContestReceiptNavArgs.
 */
@file:JvmName("ContestReceiptNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.contest.ContestReceiptNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

public val contestReceiptNavArgsNavType: ContestReceiptNavArgsNavType
    = ContestReceiptNavArgsNavType(DefaultParcelableNavTypeSerializer(ContestReceiptNavArgs::class.java))

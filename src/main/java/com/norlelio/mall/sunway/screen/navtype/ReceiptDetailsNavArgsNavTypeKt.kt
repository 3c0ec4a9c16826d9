/*
 * Builds the shared ReceiptDetailsNavArgsNavType with a serializer bound to the
 * ReceiptDetailsNavArgs class.
 */
@file:JvmName("ReceiptDetailsNavArgsNavTypeKt")

package com.norlelio.mall.sunway.screen.navtype

import com.norlelio.mall.sunway.screen.submit_receipt.ReceiptDetailsNavArgs
import com.ramcosta.composedestinations.navargs.parcelable.DefaultParcelableNavTypeSerializer

val receiptDetailsNavArgsNavType = ReceiptDetailsNavArgsNavType(DefaultParcelableNavTypeSerializer(
    ReceiptDetailsNavArgs::class.java
)
)

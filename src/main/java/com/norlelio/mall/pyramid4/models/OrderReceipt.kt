/*
 * Carries the receipt text for an order as a single string.
 */
package com.norlelio.mall.pyramid4.models

data class OrderReceipt(val receipt: String)

/*
 * Wraps a single receipt, possibly null, with a success flag.
 */
package com.norlelio.mall.pyramid4.models

data class ReceiptDetailsResult (var result: Receipt?, var success: Boolean)

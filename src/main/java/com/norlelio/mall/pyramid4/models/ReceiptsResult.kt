/*
 * Wraps receipt list info, possibly null, with a success flag.
 */
package com.norlelio.mall.pyramid4.models

data class ReceiptsResult (var result: ReceiptsInfo?, var success: Boolean)

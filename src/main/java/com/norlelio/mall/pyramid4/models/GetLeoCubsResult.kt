/*
 * Response wrapper: a success flag plus a result that may be null.
 */
package com.norlelio.mall.pyramid4.models

data class GetLeoCubsResult(val result: GetLeoCubsItems?, val success: Boolean)

/*
 * Pairs a nullable detail payload with a success flag.
 */
package com.norlelio.mall.pyramid4.models

data class GetLeoCubDetailResult (
    var result: GetLeoCubDetailInfo?,
    var success: Boolean,
 )

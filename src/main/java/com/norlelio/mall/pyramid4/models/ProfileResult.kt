/*
 * Pairs an optional Member with a success flag, so result may be null.
 */
package com.norlelio.mall.pyramid4.models

data class ProfileResult (
    var result: Member?,
    var success: Boolean
)

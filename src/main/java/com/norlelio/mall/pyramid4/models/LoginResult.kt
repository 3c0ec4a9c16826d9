/*
 * Carries a login outcome: an optional Authenticate result plus a success flag.
 */
package com.norlelio.mall.pyramid4.models

data class LoginResult(
    var result: Authenticate?,
    var success: Boolean
)

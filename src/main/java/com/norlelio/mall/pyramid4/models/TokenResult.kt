/*
 * Wraps one nullable token string as an immutable data class value.
 */
package com.norlelio.mall.pyramid4.models

data class TokenResult(val token: String?)

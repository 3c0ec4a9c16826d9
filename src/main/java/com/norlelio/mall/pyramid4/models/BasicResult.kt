/*
 * Carries only a mutable success flag, with no payload attached.
 */
package com.norlelio.mall.pyramid4.models

data class BasicResult (var success: Boolean)

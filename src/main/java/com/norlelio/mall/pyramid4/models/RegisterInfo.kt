/*
 * Holds a member read from the JSON key "memberProfile", possibly null.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json

data class RegisterInfo (
    @Json(name = "memberProfile") var member: Member?)

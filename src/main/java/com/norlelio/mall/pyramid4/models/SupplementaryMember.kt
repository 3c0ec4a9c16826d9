/*
 * Mutable member record: cardNo may be null while primaryCardNo is required, and the JSON "gender"
 * key fills genderCode.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json
import java.util.Date

data class SupplementaryMember (
    var cardNo: String?,
    var primaryCardNo: String,
    var name: String,
    var nric: String,
    @Json(name = "gender") var genderCode: String,
    var dob: Date
)

/*
 * Request body that sends one required CodeEnum value under the JSON key code.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class AscentisGetProfileEnumsRequest(
    @Json(name = "code")
    val code: CodeEnum
): Serializable {
    companion object {
        private const val serialVersionUID = 123L
    }
}

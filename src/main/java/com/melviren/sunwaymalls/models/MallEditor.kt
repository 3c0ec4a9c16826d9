/*
 * Holds one mall record mapped from JSON by Moshi, each property bound to its snake_case key
 * through @Json. Only id, the two timestamps, title and code are required; every other property is
 * nullable and defaults to null when the key is absent.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.OffsetDateTime

/**
 * Java serialization works only because every property type here (Int, String, OffsetDateTime,
 * URI, boxed Boolean and Double) is itself Serializable.
 */
data class MallEditor(
    @Json(name = "id")
    val id: Int,
    @Json(name = "created_at")
    val createdAt: OffsetDateTime,
    @Json(name = "updated_at")
    val updatedAt: OffsetDateTime,
    @Json(name = "title")
    val title: String,
    @Json(name = "code")
    val code: String,
    @Json(name = "ascentis_code")
    val ascentisCode: String? = null,
    @Json(name = "image")
    val image: URI? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "address")
    val address: String? = null,
    @Json(name = "business_hours")
    val businessHours: String? = null,
    @Json(name = "business_registration")
    val businessRegistration: String? = null,
    @Json(name = "email")
    val email: String? = null,
    @Json(name = "phone")
    val phone: String? = null,
    @Json(name = "kiddie_title")
    val kiddieTitle: String? = null,
    @Json(name = "kiddie_url")
    val kiddieUrl: URI? = null,
    @Json(name = "kiddie_description")
    val kiddieDescription: String? = null,
    @Json(name = "kiddie_banner")
    val kiddieBanner: URI? = null,
    @Json(name = "sdg_url")
    val sdgUrl: URI? = null,
    @Json(name = "sdg_banner")
    val sdgBanner: URI? = null,
    @Json(name = "autsome_url")
    val autsomeUrl: URI? = null,
    @Json(name = "brandchat_url")
    val brandchatUrl: URI? = null,
    @Json(name = "smartparking")
    val smartparking: URI? = null,
    @Json(name = "facebook")
    val facebook: URI? = null,
    @Json(name = "website")
    val website: URI? = null,
    @Json(name = "map_google")
    val mapGoogle: URI? = null,
    @Json(name = "map_apple")
    val mapApple: URI? = null,
    @Json(name = "map_waze")
    val mapWaze: URI? = null,
    @Json(name = "parking")
    val parking: String? = null,
    @Json(name = "is_listing")
    val isListing: Boolean? = null,
    @Json(name = "latitude")
    val latitude: Double? = null,
    @Json(name = "longitude")
    val longitude: Double? = null
) : Serializable {
    companion object {
        /**
         * A const val in the companion object becomes a private static final field on MallEditor,
         * which is where Java serialization looks for it. Changing this value makes previously
         * serialized instances fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID = 123L
    }
}

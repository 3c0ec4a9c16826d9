/*
 * Describes one mall record as read from JSON, with each @Json name giving the key that a property
 * is bound to. It also makes the record Java-serializable so it can be written out and read back
 * whole. Only id, title and code have no default value, so every other field is optional.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI

/**
 * As a data class, its equality and copy cover all constructor fields. isListing defaults to true
 * rather than null, though an explicitly passed null is kept.
 */
data class Mall(
    @Json(name = "id")
    val id: Int,

    @Json(name = "title")
    val title: String,

    @Json(name = "code")
    val code: String,

    @Json(name = "is_listing")
    val isListing: Boolean? = true,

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

    @Json(name = "latitude")
    val latitude: Double? = null,

    @Json(name = "longitude")
    val longitude: Double? = null
) : Serializable {
    companion object {
        /**
         * Kotlin places this const as a static field on Mall, where Java serialization looks for
         * it. Changing the value makes earlier serialized Mall objects fail to read back.
         */
        private const val serialVersionUID = 123L
    }
}

/*
 * Holds one location record as read from and written to JSON through Moshi, with each property
 * bound to a snake_case key by its @Json name. The eight leading properties have no default and
 * must always be supplied, while every later one is nullable and defaults to null. Date, time and
 * URI properties rely on adapters for those types being registered with the Moshi instance. The
 * class is also java.io.Serializable, so whole records can go through Java object serialization.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI
import java.time.LocalDate
import java.time.OffsetDateTime

/**
 * Because every optional property has a default, callers can build a record with named arguments
 * for only the required fields, and data-class copy can change single fields without restating the
 * rest.
 */
data class LocationEditor (
    @Json(name = "id")
    val id: Int,

    @Json(name = "created_at")
    val createdAt: OffsetDateTime,

    @Json(name = "updated_at")
    val updatedAt: OffsetDateTime,

    @Json(name = "kind")
    val kind: LocationKindEnum,

    @Json(name = "code")
    val code: String,

    @Json(name = "title")
    val title: String,

    @Json(name = "qrcode")
    val qrcode: String,

    @Json(name = "mall")
    val mall: Int,

    @Json(name = "status")
    val status: LocationStatusEnum? = null,

    @Json(name = "label")
    val label: String? = null,

    @Json(name = "venue")
    val venue: String? = null,

    @Json(name = "logo")
    val logo: URI? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "keywords")
    val keywords: String? = null,

    @Json(name = "search_tokens")
    val searchTokens: String? = null,

    @Json(name = "phone")
    val phone: String? = null,

    @Json(name = "whatsapp")
    val whatsapp: URI? = null,

    @Json(name = "email")
    val email: String? = null,

    @Json(name = "facebook")
    val facebook: URI? = null,

    @Json(name = "instagram")
    val instagram: URI? = null,

    @Json(name = "tiktok")
    val tiktok: URI? = null,

    @Json(name = "website")
    val website: URI? = null,

    @Json(name = "xiaohongshu")
    val xiaohongshu: URI? = null,

    @Json(name = "is_listing")
    val isListing: Boolean? = null,

    @Json(name = "is_detail")
    val isDetail: Boolean? = null,

    @Json(name = "is_search")
    val isSearch: Boolean? = null,

    @Json(name = "is_active")
    val isActive: Boolean? = null,

    @Json(name = "open_at")
    val openAt: LocalDate? = null,

    @Json(name = "close_at")
    val closeAt: LocalDate? = null,

    @Json(name =  "escalator_kind")
    val escalatorKind: LocationEscalatorKindEnum? = null,

    @Json(name = "company_number_old")
    val companyNumberOld: String? = null,

    @Json(name = "company_number_new")
    val companyNumberNew: String? = null,

    @Json(name = "company_sst")
    val companySst: String? = null,

    @Json(name = "prompt_text")
    val promptText: String? = null,

    @Json(name = "prompt_action")
    val promptAction: PromptActionEnum? = null,

    @Json(name = "categories")
    val categories: List<Int>? = null

) : Serializable {
    // The companion exists only to carry the serialization version constant.
    companion object {
        /**
         * A const in the companion compiles to a static field on LocationEditor, which Java
         * serialization reads as the class version. Changing 123 makes previously serialized
         * instances fail to deserialize with InvalidClassException.
         */
        private const val serialVersionUID: Long = 123
    }
}

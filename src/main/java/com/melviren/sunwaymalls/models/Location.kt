/*
 * Holds one mall location as decoded from JSON by Moshi, with each snake_case key bound to a
 * property through its Json annotation. Non-null properties without defaults must be present in
 * the payload. Optional ones fall back to null when the key is absent. The class is Serializable,
 * so instances can also pass through Java object serialization.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI

/**
 * Equality, hashCode and copy cover every constructor property, including the lists. So two
 * locations that differ only in, say, image order are not equal.
 */
data class Location(
    @Json(name = "id")
    val id: Int,
    @Json(name = "level_label")
    val levelLabel: String,
    @Json(name = "levels")
    val levels: List<Int>,
    @Json(name = "nodes")
    val nodes: List<Int>,
    @Json(name = "images")
    val images: List<String>,
    @Json(name = "promotions")
    val promotions: List<Int>,
    @Json(name = "similars")
    val similars: List<Int>,
    @Json(name = "is_from")
    val isFrom: Boolean,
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
    @Json(name = "company_number_old")
    val companyNumberOld: String? = null,
    @Json(name = "company_number_new")
    val companyNumberNew: String? = null,
    @Json(name = "company_sst")
    val companySst: String? = null,
    @Json(name = "categories")
    val categories: List<Int>? = null,
    ) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps serialized instances readable after compatible edits to
         * the class. Changing this value makes previously serialized objects fail with
         * InvalidClassException on reading.
         */
        private const val serialVersionUID = 123L
    }
}

/*
 * Holds one CMS payload as a separate nullable list for each content type, with Moshi mapping the
 * JSON keys onto the properties.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json

/**
 * Every list defaults to null, so a missing key leaves it null rather than empty. The JSON keys
 * "highlights" and "scanrewards" are read into events and scanRewards.
 */
data class CMSDataCollection(
    val levels: List<Level>? = null,
    val markers: List<Marker>? = null,
    val categories: List<Category>? = null,
    val campaigns: List<Campaign>? = null,
    @Json(name = "highlights")
    val events: List<Event>? = null,
    val promotions: List<Promotion>? = null,
    val locations: List<Location>? = null,
    val nodes: List<Node>? = null,
    val brands: List<Brand>? = null,
    val messages: List<Message>? = null,
    val contests: List<Contest>? = null,
    val activities: List<Activity>? = null,
    val billboards: List<Billboard>? = null,
    @Json(name = "scanrewards")
    val scanRewards: List<ScanReward>? = null
)

/*
 * Holds the content lists from one JSON payload, including malls, sections, banners, contests,
 * events, journeys, promotions, map locations, levels, nodes and highlights, as one object. Moshi
 * maps each list from its snake_case key. The whole object can pass through Java serialization
 * only if every element type also implements Serializable.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class CMSData (
  @Json(name = "malls")
  val malls: List<Mall>,

  @Json(name = "sections")
  val sections: List<Section>,

  @Json(name = "banners")
  val banners: List<Banner>,

  @Json(name = "banner_malls")
  val bannerMalls: List<BannerMall>,

  @Json(name = "contests")
  val contests: List<Contest>,

  @Json(name = "events")
  val events: List<Event>,

  @Json(name = "event_malls")
  val eventMalls: List<EventMall>,

  @Json(name = "journeys")
  val journeys: List<Journey>,

  @Json(name = "promotions")
  val promotions: List<Promotion>,

  @Json(name = "spotlights")
  val spotlights: List<Spotlight>,

  @Json(name = "categories")
  val categories: List<Category>,

  @Json(name = "locations")
  val locations: List<Location>,

  @Json(name = "levels")
  val levels: List<Level>,

  @Json(name = "nodes")
  val nodes: List<Node>,

  @Json(name = "highlights")
  val highlights: List<Highlight>,
) : Serializable {
  companion object {
    /**
     * Fixed version id, so serialized data stays readable while this class layout is unchanged.
     */
    private const val serialVersionUID: Long = 123
  }
}

/*
 * Moshi maps this titled section, which points to its mall by integer id and has optional group,
 * kind, subtitle and position. Contests, events, journeys, promotions and locations are held only
 * as lists of integer ids, so callers must look them up on their own.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class Section (

    @Json(name = "id")
    val id: kotlin.Int,

    @Json(name = "title")
    val title: kotlin.String,

    @Json(name = "mall")
    val mall: kotlin.Int,

    @Json(name = "group")
    val group: GroupEnum? = null,

    @Json(name = "kind")
    val kind: SectionKindEnum? = null,

    @Json(name = "subtitle")
    val subtitle: kotlin.String? = null,

    @Json(name = "position")
    val position: kotlin.Int? = null,

    @Json(name = "contests")
    val contests: List<kotlin.Int>? = null,

    @Json(name = "events")
    val events: List<kotlin.Int>? = null,

    @Json(name = "journeys")
    val journeys: List<kotlin.Int>? = null,

    @Json(name = "promotions")
    val promotions: List<kotlin.Int>? = null,

    @Json(name = "locations")
    val locations: List<kotlin.Int>? = null

) : Serializable {
    companion object {
        /**
         * This fixed id keeps Java-serialized sections readable.
         */
        private const val serialVersionUID: Long = 123
    }
}

package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.net.URI

/**
* Get event status object
*
* @param id Event's ID
* @param title Event's title
* @param image Image's path
* @param mallTitle Mall's title
* @param mallId Mall's ID
* @param locations List of locations under this event
* @param currentTotalAdult Current total adults
* @param currentTotalChildren Current total children
* @param date Event's date
* @param slots List of time slots of this event
* @param kids List of kids that have signup to this event
* @param isAvailable True if this event and the list of time slots still available
* @param description Description of the event
* @param importantNotes Important notes to note when attend the event
*/
data class EventStatus (
    @Json(name = "id")
        val id: Int,
    @Json(name = "title")
        val title: String,
    @Json(name = "image")
        val image: URI,
    @Json(name = "mall_title")
        val mallTitle: String?,
    @Json(name = "mall_id")
        val mallId: Int?,
    @Json(name = "locations")
        val locations: List<EventLocation>,
    @Json(name = "current_total_adult")
        val currentTotalAdult: Int,
    @Json(name = "current_total_children")
        val currentTotalChildren: Int,
    @Json(name = "date")
        val date: String,
    @Json(name = "slots")
        val slots: List<EventSlot>,
    @Json(name = "kids")
        val kids: List<Kid>,
    @Json(name = "is_available")
        val isAvailable: Boolean,
    @Json(name = "description")
        val description: String? = null,
    @Json(name = "important_notes")
        val importantNotes: String? = null

        ) : Serializable {
    /**
     * Fixed serialVersionUID for Java serialization. Changing 123L makes instances written earlier
     * fail to read back with InvalidClassException. Writing succeeds only if every field value,
     * including the URI and each list element, is itself serializable.
     */
    companion object {
        private const val serialVersionUID = 123L
    }
}

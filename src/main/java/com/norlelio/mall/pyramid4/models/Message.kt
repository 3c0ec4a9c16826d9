/*
 * Holds a message that may point by id at one of several related items.
 */
package com.norlelio.mall.pyramid4.models

import com.squareup.moshi.Json

data class Message(
    val id: Int,
    val title: String,
    val text: String,
    val campaign: Int?,
    val activity: Int?,
    val contest: Int?,
    @Json(name = "highlight") val event: Int?,
    val promotion: Int?,
    val location: Int?
): Comparable<Message> {

    /**
     * The arguments are swapped, so sorting puts higher ids first: id 9 comes before id 4.
     */
    override fun compareTo(other: Message) = other.id.compareTo(id)
}

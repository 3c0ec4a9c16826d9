/*
 * Maps a lazy-list index to its journey, then to that journey's content type, possibly null.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Journey

class JourneyItemContentType(
    private val contentType: (Journey) -> Any?,
    private val items: List<Journey>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

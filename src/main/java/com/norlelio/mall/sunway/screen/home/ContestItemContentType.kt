/*
 * Maps a lazy-list index to its contest, then to that contest's content type, possibly null.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Contest

class ContestItemContentType(
    private val contentType: (Contest) -> Any?,
    private val items: List<Contest>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType.invoke(items[index])
}

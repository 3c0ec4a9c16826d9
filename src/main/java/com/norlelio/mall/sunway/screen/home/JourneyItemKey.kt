/*
 * Turns a lazy-list index into the key lambda's result for the journey at that index.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Journey

class JourneyItemKey(
    private val key: (Journey) -> Any,
    private val items: List<Journey>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

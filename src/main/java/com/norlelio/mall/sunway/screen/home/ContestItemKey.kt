/*
 * Turns a lazy-list index into the key lambda's result for the contest at that index.
 */
package com.norlelio.mall.sunway.screen.home

import com.melviren.sunwaymalls.models.Contest

class ContestItemKey(
    private val key: (Contest) -> Any,
    private val items: List<Contest>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

/*
 * Turns an index-and-item key function into an index-only key lookup.
 */
package com.norlelio.mall.sunway.screen.map

class IndexedItemKey(
	private val key: ((index: Int, item: Any?) -> Any),
	private val items: List<*>,
) : (Int) -> Any {
	override fun invoke(idx: Int) = key(idx, items[idx])
}

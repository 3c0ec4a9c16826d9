package com.norlelio.mall.sunway.screen.home

// Maps a lazy list index to the key of the item at that index.
class ItemKeyLambda(
	private val key: (SearchKind) -> Any?,
	private val items: List<SearchKind>,
) : (Int) -> Any? {

	override fun invoke(index: Int): Any? {
		// The index must be inside items, or List.get throws IndexOutOfBoundsException.
		return key(items.get(index))
	}
}

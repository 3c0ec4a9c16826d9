/*
 * Builds each list item's key from its index and the letter at that index.
 */
package com.norlelio.mall.sunway.screen.directory

class ShopsAlphabetItemKey(
    private val key: (Int, String) -> Any,
    private val items: List<String>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(index, items[index])
}

/*
 * Returns the key lambda's result for the item at the given index.
 */
package com.norlelio.mall.sunway.screen.home

class SearchItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = key.invoke(items[index])
}

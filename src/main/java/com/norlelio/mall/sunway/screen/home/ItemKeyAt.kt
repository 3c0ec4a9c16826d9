package com.norlelio.mall.sunway.screen.home

// Resolves a per-item value (such as a key or content type) for the item at the given index.
internal class ItemKeyAt(
    private val key: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // Index must be within items, or the list access throws.
        val target = items[index]
        return key(target)
    }
}

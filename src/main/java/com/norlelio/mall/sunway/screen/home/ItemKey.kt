package com.norlelio.mall.sunway.screen.home

/** Maps a list index to the key of the item at that index. */
class ItemKey(val key: Function1<Any?, Any?>, val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // index must be a valid index into items, or this throws.
        return key.invoke(items[index])
    }
}

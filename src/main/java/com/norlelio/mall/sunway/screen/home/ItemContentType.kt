package com.norlelio.mall.sunway.screen.home

/** Maps a list index to the content type of the item at that index. */
class ItemContentType(val contentType: Function1<Any?, Any?>, val items: List<Any?>) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // Throws if index is outside items, and the lookup happens on each call.
        return contentType.invoke(items[index])
    }
}

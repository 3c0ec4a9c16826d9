package com.norlelio.mall.sunway.screen.home

import kotlin.jvm.functions.Function1

// Maps a lazy list index to the content type of the item at that index.
class ContentTypeLambdaAlt(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any>
) : Function1<Int, Any?> {
    /**
     * A null from contentType is returned unchanged; index must lie within items.
     */
    override fun invoke(index: Int): Any? = contentType(items[index])
}

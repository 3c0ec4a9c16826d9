package com.norlelio.mall.sunway.screen.home

import kotlin.jvm.functions.Function1

// Maps a lazy list index to the key of the item at that index.
class ItemKeyLambda(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : Function1<Int, Any> {
    /**
     * Throws IndexOutOfBoundsException when index lies outside items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}

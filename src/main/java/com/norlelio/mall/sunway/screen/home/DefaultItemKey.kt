package com.norlelio.mall.sunway.screen.home

import kotlin.jvm.functions.Function1

// Default content type of a lazy list item: always null.
object DefaultItemKey : Function1<Any?, Any?> {
    /**
     * Ignores its argument and returns null for any item.
     */
    override fun invoke(item: Any?): Any? = null
}

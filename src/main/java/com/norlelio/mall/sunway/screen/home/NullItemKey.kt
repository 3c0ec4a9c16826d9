package com.norlelio.mall.sunway.screen.home

/** Default item key/content type for lazy lists: always null. */
object NullItemKey : Function1<Any?, Nothing?> {
    /**
     * Returns null for every item, so lazy lists fall back to position-based keys.
     */
    override fun invoke(p1: Any?): Nothing? = null
}

package com.norlelio.mall.sunway.screen.home

// Default content type: no item has one
object ContestNoKey : (Any?) -> Nothing? {
    /**
     * Returns null for every input, including null; Nothing? admits no other result.
     */
    override fun invoke(item: Any?): Nothing? = null
}

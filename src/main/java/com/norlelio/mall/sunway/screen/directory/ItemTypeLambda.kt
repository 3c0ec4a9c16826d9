package com.norlelio.mall.sunway.screen.directory

class ItemTypeLambda(private val items: List<Any?>) : (Int) -> Any? {
    // Reads the item but always reports no content type
    override fun invoke(index: Int): Any? = items[index]?.let { null }
}

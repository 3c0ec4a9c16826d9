package com.norlelio.mall.sunway.screen.directory

/**
 * Content-type lookup for the letter row. It returns null for every valid index.
 */
class ShopsAlphabetItemAccess(private val items: List<String>) : (Int) -> Any? {
    // Items have no content type; the lookup only checks the index.
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}

package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.lazy.LazyListState

class ScrollListsToTop(
    private val filterButtonsScrollState: LazyListState,
    private val screenScrollState: LazyListState
) {
    /**
     * Funktion: Bringt Filterleiste und Shop-Liste nacheinander an den Start.
     * Parameter: Keine Parameter.
     * Return: Unit.
     */
    suspend fun scroll() {
        // Both jumps happen in order without animation, so the filter bar is back at the start
        // before the shop list moves.
        filterButtonsScrollState.scrollToItem(0)
        screenScrollState.scrollToItem(0)
    }
}

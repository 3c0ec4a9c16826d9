package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState

class ScrollToCurrentIndex(
    private val screenScrollState: LazyListState,
    private val currentScrollIndex: MutableIntState
) {
    /**
     * Funktion: Scrollt zu einem bestimmten Index in der Shop-Liste.
     * Parameter: screenScrollState: LazyListState - Scroll-Zustand der Hauptliste; currentScrollIndex: MutableIntState - Zu scrollender Index.
     * Return: Unit.
     */
    suspend fun scroll() {
        // A negative offset stops 130 px short, so the target row sits that far below the top of
        // the list instead of flush with it.
        screenScrollState.animateScrollToItem(
            index = currentScrollIndex.value,
            scrollOffset = -130
        )
    }
}

/*
 * Turns a letter tapped in the alphabet bar into a scroll position for the shop list. It stores
 * the position in the shared currentScrollIndex state, then animates the list there in a
 * coroutine.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

class AlphabetIndexHandler(
    private val shopList: List<ShopList>,
    private val coroutineScope: CoroutineScope,
    private val currentScrollIndex: MutableIntState,
    private val screenScrollState: LazyListState
) : (String) -> Unit {

    /**
     * Funktion: Startet Alphabet-Navigation von Buchstabenauswahl zu Scroll-Aktion.
     * Parameter: selectedChar: String - Ausgewählter Buchstabe aus der Alphabetleiste.
     * Return: Unit.
     */
    override fun invoke(selectedChar: String) {
        // "#" goes to position 2. For any other letter, the position is the shop's index plus 2.
        // For example, with shops "apple" and "Bata", choosing "b" matches index 1 and gives 3. If
        // no shop matches, indexOfFirst returns -1 and the position becomes 1.
        val targetIndex = if (selectedChar == "#") 2 else {
            2 + shopList.indexOfFirst {
                val text = it.shop.getNormalizedTitle()
                // The emptiness check keeps first() from throwing on an empty normalized title.
                text.isNotEmpty() &&
                    text.first().toString().lowercase(Locale.ROOT) == selectedChar.lowercase(Locale.ROOT)
            }
        }
        // This is set before launching, because ScrollToCurrentIndex reads
        // currentScrollIndex.value when it runs.
        currentScrollIndex.value = targetIndex

        // The scroll is a suspend call, so it must run inside the given scope.
        coroutineScope.launch {
            ScrollToCurrentIndex(screenScrollState, currentScrollIndex).scroll()
        }
    }
}

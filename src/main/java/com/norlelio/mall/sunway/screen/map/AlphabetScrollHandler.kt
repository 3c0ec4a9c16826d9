/*
 * Scrolls a shop list to the first shop whose normalized title starts with a tapped letter. It
 * stores the target index in shared state, then animates the list to that index in a coroutine.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.screen.directory.ShopList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AlphabetScrollHandler(
	private val shopList: List<ShopList>,
	private val coroutineScope: CoroutineScope,
	private val currentScrollIndex: MutableIntState,
	private val screenScrollState: LazyListState,
) : (String) -> Unit {
	override fun invoke(alphabet: String) {
		val newIndex =
			if (alphabet == "#") {
				0
			} else {
				shopList.indexOfFirst {
					it.shop.getNormalizedTitle().isNotEmpty() &&
						it.shop
							.getNormalizedTitle()
							.first()
							.toString()
							.lowercase() == alphabet.lowercase()
				}
			}
		// When no shop matches, indexOfFirst gives -1, so the index and scroll position stay
		// unchanged.
		if (newIndex < 0) return
		currentScrollIndex.intValue = newIndex
		coroutineScope.launch {
			screenScrollState.animateScrollToItem(currentScrollIndex.intValue)
		}
	}
}

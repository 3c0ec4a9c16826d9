/*
 * Clears the search the same way: an empty keyword plus a mutable copy of the locations, or an
 * empty list when they are null.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location

internal class ShopSearchClearedAgain(
	private val viewModel: SelectStartingPointViewModel,
	private val locations: State<List<Location>?>,
) : () -> Unit {
	override fun invoke() {
		viewModel.onKeywordEntered(
			keyword = "",
			shops = locations.value?.toMutableList() ?: mutableListOf(),
		)
	}
}

/*
 * Resets the search by sending an empty keyword to the view model with a mutable copy of the
 * current locations.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location

internal class ShopSearchCleared(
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

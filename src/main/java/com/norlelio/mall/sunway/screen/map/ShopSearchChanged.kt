/*
 * Passes each typed keyword to the view model with a mutable copy of the current locations, or an
 * empty list when none are loaded.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location

internal class ShopSearchChanged(
	private val viewModel: SelectStartingPointViewModel,
	private val locations: State<List<Location>?>,
) : (String) -> Unit {
	override fun invoke(keyword: String) {
		viewModel.onKeywordEntered(
			keyword = keyword,
			shops = locations.value?.toMutableList() ?: mutableListOf(),
		)
	}
}

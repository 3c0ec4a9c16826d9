/*
 * Sends every keyword change to the view model along with a new mutable list of the locations, or
 * an empty list if unset.
 */
package com.norlelio.mall.sunway.screen.map

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location

internal class ShopSearchChangedAgain(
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

/*
 * Fills a lazy list with one row per mall, reading the current map of malls each time it is
 * applied to a list scope.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import com.melviren.sunwaymalls.models.Mall

internal class `ContactUsMallList`(
	val malls: State<Map<Int, Mall>?>,

	private val viewModel: ContactUsViewModel,

	private val isSelectMallDialog: MutableState<Boolean>,

	private val selectedMall: State<Mall?>,

	) : (LazyListScope) -> Unit {

	override fun invoke(
		lazyColumn: LazyListScope
	) {
		// A null map yields an empty list, so no rows are added; row order follows the map's value
		// order.
		val items = (malls.value?.values?.toList() ?: emptyList())
		val itemContent = `ContactUsItemContent`(
			items = items,
			viewModel = viewModel,
			isSelectMallDialog = isSelectMallDialog,
			selectedMall = selectedMall
		)
		lazyColumn.items(count = items.size) { index ->
			itemContent(index)
		}
	}
}

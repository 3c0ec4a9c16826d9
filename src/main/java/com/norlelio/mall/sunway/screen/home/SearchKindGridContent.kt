/*
 * Fills a lazy grid with one selectable chip for each SearchKind value. Each chip is labelled with
 * the kind's title and the size of that kind's filtered result list. The State values are read
 * inside the item content, so the chips recompose when the selection or the results change.
 * Tapping a chip writes its kind into the view model's selectedKind.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.melviren.sunwaymalls.models.Contest
import com.melviren.sunwaymalls.models.Event
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.Location
import com.melviren.sunwaymalls.models.OpenVoucher
import com.melviren.sunwaymalls.models.Promotion

import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite

/**
 * Pairs one filtered-results state with each SearchKind case used in the count below, and only
 * writes to the view model when a chip is tapped.
 */
internal class SearchKindGridContent(
	private val selectedKind: State<SearchKind?>,
	private val filteredShops: State<List<Location>?>,
	private val filteredEvents: State<List<Event>?>,
	private val filteredPromotions: State<List<Promotion>?>,
	private val filteredRewards: State<List<OpenVoucher>?>,
	private val filteredJourneys: State<List<Journey>?>,
	private val filteredContests: State<List<Contest>?>,
	private val viewModel: UniversalSearchViewModel,
) : (LazyGridScope) -> Unit {

	override fun invoke(gridScope: LazyGridScope) {
		// Every enum value gets a chip in declaration order, and because the count when below is
		// an expression, adding a SearchKind also requires a branch there.
		val kinds: List<SearchKind> = SearchKind.values().toList()
		val kindSize: Int = kinds.size

		// A null key and span give position-based keys and single-cell spans, and contentType is
		// null for every chip.
		gridScope.items(
			count = kindSize,
			key = null,
			span = null,
			contentType = { null },
			itemContent = { index ->
				val kind = kinds[index]
				val isSelected = selectedKind.value == kind

				// Lists not loaded yet count as empty
				val count = when (kind) {
					// With three filtered shops, for example, the SHOP chip shows its title
					// followed by (3).
					SearchKind.SHOP -> filteredShops.value?.size
					SearchKind.EVENT -> filteredEvents.value?.size
					SearchKind.PROMOTION -> filteredPromotions.value?.size
					SearchKind.REWARD -> filteredRewards.value?.size
					SearchKind.JOURNEY -> filteredJourneys.value?.size
					SearchKind.CONTEST -> filteredContests.value?.size
				} ?: 0

				Box(
					modifier = Modifier
						.background(if (isSelected) highlight else milkTea, shapes.medium)
						.clickable { viewModel.selectedKind.value = kind },
					contentAlignment = Alignment.TopStart,
					content = {
						CustomText(
							text = "${kind.title} ($count)",
							textStyle = Font.subtext(),
							color = if (isSelected) textWhite else mainBlack,
							textAlign = TextAlign.Center,
							modifier = Modifier
								.fillMaxWidth()
								.padding(horizontal = defaultDimensions.small, vertical = defaultDimensions.extraSmall),
						)
					},
				)
			},
		)
	}
}

/*
 * Draws one row of the mall list at a given index: the mall's title, a tick when it is the
 * selected mall, and a divider underneath. The whole row is clickable and passes the mall, view
 * model and dialog flag to ContactUsMallClick. Selection is only read here, so the tick follows
 * whatever updates selectedMall.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions

internal class `ContactUsItemContent`(
	private val items: List<Mall>,
	private val viewModel: ContactUsViewModel,

	private val isSelectMallDialog: MutableState<Boolean>,

	private val selectedMall: State<Mall?>,

	) {
	@Composable
	operator fun invoke(index: Int) {
		// The index must lie within items; an out-of-range index throws instead of drawing an
		// empty row.
		items[index].let { mall ->
			Column(
				modifier = Modifier
					.clickable(
						onClick = ContactUsMallClick(viewModel, mall, isSelectMallDialog)
					)
			) {
				Column(
					modifier = Modifier
						.padding(
							vertical = 0.dp,
							horizontal = defaultDimensions.medium
						)
				) {

					// Both spacers add 2dp to the small dimension, so a small size of 8dp gives
					// 10dp above and below the title.
					VerticalSpacer(defaultDimensions.small.plus(2.dp))
					Row(
						modifier = Modifier
							.fillMaxWidth(),
						horizontalArrangement = Arrangement.SpaceBetween,
						verticalAlignment = Alignment.Top
					) {
						CustomText(mall.title)
						// Tick marks the mall that is currently selected
						if (selectedMall.value == mall) {
							Icon(R.drawable.ic_tick, cocoa)
						}
					}
					VerticalSpacer(defaultDimensions.small.plus(2.dp))
					HorizontalDivider()
				}

			}
		}

	}
}

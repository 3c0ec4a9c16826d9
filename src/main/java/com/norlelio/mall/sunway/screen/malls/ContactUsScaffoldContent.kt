/*
 * Builds the scaffold body: a full-size lazy column on the barley background whose rows come from
 * ContactUsMallList, sharing the same malls state, view model, dialog flag and selection.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.ui.theme.barley

internal class `ContactUsScaffoldContent`(
	private val malls: State<Map<Int, Mall>?>,

	private val viewModel: ContactUsViewModel,

	private val isSelectMallDialog: MutableState<Boolean>,

	private val selectedMall: State<Mall?>,

	) {

	@Composable
	operator fun invoke(values: PaddingValues) {
		LazyColumn(
			modifier = Modifier
				.padding(top = values.calculateTopPadding())
				.fillMaxSize()
				.background(barley),
			content = `ContactUsMallList`(
				malls = malls,
				viewModel = viewModel,
				isSelectMallDialog = isSelectMallDialog,
				selectedMall = selectedMall
			)
		)
	}
}

package com.norlelio.mall.sunway.screen.malls

import androidx.compose.runtime.MutableState

import com.melviren.sunwaymalls.models.Mall

/**
 * Picking a mall applies it and closes the mall dialog.
 */
internal class `ContactUsMallClick`(
	private val viewModel: ContactUsViewModel,
	private val mall: Mall,
	private val isSelectMallDialog: MutableState<Boolean>
) : () -> Unit {
	override fun invoke() {
		viewModel.selectMall(mall)
		isSelectMallDialog.value = false
	}
}

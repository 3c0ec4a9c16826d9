/*
 * Navigates back without a result, and does nothing when no result navigator was supplied.
 */
package com.norlelio.mall.sunway.screen.map

import com.ramcosta.composedestinations.result.ResultBackNavigator

internal class NavigateBackOnClick(
	private val resultNavigator: ResultBackNavigator<MapNavArgs>?,
) : () -> Unit {
	override fun invoke() {
		resultNavigator?.navigateBack()
	}
}

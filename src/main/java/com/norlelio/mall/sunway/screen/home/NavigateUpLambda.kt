/*
 * Navigates up one destination when invoked, and does nothing without a navigator.
 */
package com.norlelio.mall.sunway.screen.home

import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal class NavigateUpLambda(
	private val navigator: DestinationsNavigator?,
) : () -> Unit {

	override fun invoke() {
		navigator?.navigateUp()
	}
}

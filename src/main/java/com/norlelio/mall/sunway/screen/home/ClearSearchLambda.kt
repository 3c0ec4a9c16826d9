/*
 * Clears the search by passing an empty query to onSearch.
 */
package com.norlelio.mall.sunway.screen.home

internal class ClearSearchLambda(
	private val viewModel: UniversalSearchViewModel,
) : () -> Unit {

	override fun invoke() {
		viewModel.onSearch("")
	}
}

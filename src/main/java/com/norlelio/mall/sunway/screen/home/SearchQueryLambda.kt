/*
 * Forwards each query string unchanged to the view model's onSearch.
 */
package com.norlelio.mall.sunway.screen.home

internal class SearchQueryLambda(
	private val viewModel: UniversalSearchViewModel,
) : (String) -> Unit {

	override fun invoke(query: String) {
		viewModel.onSearch(query)
	}
}

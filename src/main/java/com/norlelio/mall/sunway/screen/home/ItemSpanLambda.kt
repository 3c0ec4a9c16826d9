/*
 * Turns a per-item span function into the index-based span callback a lazy grid expects, looking
 * each index up in items.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanLambda(
	private val span: (
		LazyGridItemSpanScope,
		SearchKind,
	) -> GridItemSpan,
	private val items: List<SearchKind>,
) : (
		LazyGridItemSpanScope,
		Int,
	) -> GridItemSpan {

	override fun invoke(
		scope: LazyGridItemSpanScope,
		index: Int,
	): GridItemSpan {
		// An index outside items makes get throw.
		return span(
			scope,
			items.get(index),
		)
	}
}

/*
 * Renders one contest row of a lazy list: the contest is looked up by index and shown through
 * ContestItemList, padded horizontally, with a spacer below. Its click handler combines the shared
 * mall and keyword State holders with the optional navigator.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.screen.contest.ContestItemList
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.data.MallType
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

// Row content for a contest in the search results list
class ContestItemContent(
    private val contests: List<Contest>,
    private val currentMallState: State<MallType?>,
    private val searchKeywordState: State<String?>,
    private val navigator: DestinationsNavigator?
) {

    /**
     * Callable only with a LazyItemScope receiver; index must lie in 0 until contests.size, or the
     * lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {

        val contest = contests[index]
        Column(
            modifier = Modifier
                .padding(horizontal = defaultDimensions.medium),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The remembered handler is keyed on the State holders rather than their values, so a
            // new mall or keyword keeps the same handler, while a new holder or navigator rebuilds
            // it.
            ContestItemList(
                contest,
                remember(currentMallState, searchKeywordState, navigator) {
                    ContestSearchClick(
                        navigator,
                        currentMallState,
                        searchKeywordState
                    )
                }
            )
            VerticalSpacer()
        }
    }
}

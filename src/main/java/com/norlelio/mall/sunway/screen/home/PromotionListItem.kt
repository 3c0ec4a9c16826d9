/*
 * Renders one promotion row: the index selects a Promotion, which PromotionItemList draws inside a
 * horizontally padded column, followed by a spacer. The mall and keyword arrive as State holders
 * rather than values, so the click handler can read their latest values without being rebuilt.
 */
package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.melviren.sunwaymalls.models.Promotion
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.screen.promotion.PromotionItemList
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

// Content of one promotion row in the search result list.
class PromotionListItem(
    private val items: List<Promotion>,
    private val currentMallDelegate: State<MallType?>,
    private val searchKeywordDelegate: State<String?>,
    private val navigator: DestinationsNavigator?
) {

    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        items[index].run {
            Column(
                modifier = Modifier.padding(
                    horizontal = defaultDimensions.medium
                ),
            ) {
                // this@run is needed because inside Column's lambda a plain this is the
                // ColumnScope, not the Promotion.
                PromotionItemList(
                    promotion = this@run,
                    onClick = remember(currentMallDelegate, searchKeywordDelegate, navigator) {
                        // The remember keys leave out the promotion, so one handler object
                        // survives across recompositions of this row. Here navigator is named and
                        // the next two arguments are positional, so they fill the second and third
                        // parameters.
                        PromotionSearchClick(
                            navigator = navigator,
                            currentMallDelegate,
                            searchKeywordDelegate
                        )
                    }
                )
                // Separates this row from the next one.
                VerticalSpacer()
            }
        }
    }
}

package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.jvm.functions.Function4

/**
 * Content of one location row in the search result list.
 */
class LocationListItem(
    private val items: List<Location>,
    private val navigator: DestinationsNavigator,
    private val currentMallDelegate: State<String?>,
    private val searchKeywordDelegate: State<String>
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * index must lie within items or items[index] throws.
     */
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        dirty1: Int
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        var dirty1 = dirty1
        // Bits 1 to 3 flag item: 0b0100 changed, 0b0010 unchanged; checked only when the caller
        // left them empty.
        if (dirty1 and 0b1110 == 0) {
            dirty1 = dirty1 or if (composer.changed(item)) 0b0100 else 0b0010
        }
        if (dirty1 and 0b1110000 == 0) {
            // Bits 4 to 6 flag index the same way: 0b100000 changed, 0b10000 unchanged.
            dirty1 = dirty1 or if (composer.changed(index)) 0b100000 else 0b10000
        }
        // Skipped only when the composer is skipping, bits 1, 4 and 7 are set and bits 0, 3, 6 and
        // 9 are clear.
        if (dirty1 and 0b1011011011 xor 0b10010010 != 0 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -632812321,
                    dirty1,
                    -1,
                    "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:144)"
                )
            }
            // The row content is composable; it runs with the composer handed in by the lazy list.
            val content: @Composable () -> Unit = {
                items[index].run {
                    FieldButton(
                        title = title,
                        onButtonClick = LocationClickHandler(
                            item = this,
                            navigator = navigator,
                            currentMall = currentMallDelegate,
                            searchKeyword = searchKeywordDelegate
                        ),
                        isHorizontalAligned = true,
                        showTrailingIcon = true
                    )
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing is recomposed; the group keeps its last output.
            composer.skipToGroupEnd()
        }
    }
}

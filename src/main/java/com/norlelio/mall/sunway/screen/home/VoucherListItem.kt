package com.norlelio.mall.sunway.screen.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.remember
import androidx.compose.runtime.sourceInformation
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import com.melviren.sunwaymalls.models.OpenVoucher
import com.norlelio.mall.sunway.screen.reward.OpenRewardItemList
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlin.jvm.functions.Function4

// Content of one voucher row in the search result list.
class VoucherListItem(
    private val items: List<OpenVoucher>,
    private val currentMallDelegate: State<String?>,
    private val searchKeywordDelegate: State<String>,
    private val navigator: DestinationsNavigator,
    private val dirty: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    /**
     * index must lie within items or items[index] throws, so the lazy list has to be sized from
     * this same list.
     */
    override fun invoke(
        item: LazyItemScope,
        index: Int,
        composer: Composer,
        dirty1: Int
    ) {
        sourceInformation(composer, "C145@6530L22:LazyDsl.kt#428nma")
        var dirty1 = dirty1
        // Bits 1 to 3 describe item: 0b0100 when the composer reports it changed, 0b0010 when
        // unchanged. The check runs only when the caller left these bits empty.
        if (dirty1 and 0b1110 == 0) {
            dirty1 = dirty1 or if (composer.changed(item)) 0b0100 else 0b0010
        }
        // Bits 4 to 6 do the same for index: 0b100000 when changed, 0b10000 when unchanged.
        if (dirty1 and 0b1110000 == 0) {
            dirty1 = dirty1 or if (composer.changed(index)) 0b100000 else 0b10000
        }
        // The row is skipped only when the composer is skipping, bits 1, 4 and 7 are set and bits
        // 0, 3, 6 and 9 are clear. Any other combination runs the content.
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
                    Column(
                        modifier = Modifier.padding(
                            horizontal = defaultDimensions.medium
                        ),
                    ) {
                        OpenRewardItemList(
                            item = this@run,
                            onClicked = remember(currentMallDelegate, searchKeywordDelegate, navigator) {
                                VoucherClickHandler(
                                    navigator = navigator,
                                    currentMallDelegate,
                                    searchKeywordDelegate
                                )
                            }
                        )
                        VerticalSpacer()
                    }
                }
            }
            @Suppress("UNCHECKED_CAST")
            (content as (Composer, Int) -> Unit)(composer, 0)
            // Trace end runs under the same check as trace start so the two stay paired.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Nothing is recomposed; the group keeps what it emitted last time.
            composer.skipToGroupEnd()
        }
    }
}

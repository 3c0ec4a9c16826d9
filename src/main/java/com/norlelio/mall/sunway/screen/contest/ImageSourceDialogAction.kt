/*
 * Packages launchImageSourceDialog as a no-argument click handler, keeping the coroutine scope and
 * bottom sheet state that call needs.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

class ImageSourceDialogAction(
    private val coroutineScope: CoroutineScope,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        launchImageSourceDialog(
            coroutineScope = coroutineScope,
            sheetState = sheetState
        )
    }
}

/*
 * Wraps deleteImage as a no-argument callback that holds the view model and camera-image flag it
 * passes on.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.runtime.MutableState

class DeleteImageAction(
    private val viewModel: ContestReceiptViewModel,
    private val cameraImageLoaded: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        deleteImage(viewModel, cameraImageLoaded)
    }
}

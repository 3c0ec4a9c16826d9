/*
 * Click handler that passes the gallery launcher to requestGalleryPermission and then closes the
 * bottom sheet.
 */
package com.norlelio.mall.sunway.screen.contest

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PickFromGalleryAndHideSheet(
    private val coroutineScope: CoroutineScope,
    private val galleryLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>,
    private val sheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        requestGalleryPermission(
            galleryLauncher = galleryLauncher
        )
        // hide() suspends while the sheet animates, so it needs a coroutine; it starts after
        // requestGalleryPermission returns.
        coroutineScope.launch { sheetState.hide() }
    }
}

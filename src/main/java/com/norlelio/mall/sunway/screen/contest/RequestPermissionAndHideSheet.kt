/*
 * Click handler for the camera option that passes the context, both launchers, the view model and
 * the camera-image flag to requestCameraPermission, then closes the bottom sheet. One launcher
 * takes a permission string and the other a target Uri, and both report a Boolean.
 */
package com.norlelio.mall.sunway.screen.contest

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class RequestPermissionAndHideSheet(
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val requestCameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val viewModel: ContestReceiptViewModel,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val cameraImageLoaded: MutableState<Boolean>,
    private val sheetState: ModalBottomSheetState,
) : () -> Unit {
    override fun invoke() {
        requestCameraPermission(
            context = context,
            requestCameraPermissionLauncher = requestCameraPermissionLauncher,
            viewModel = viewModel,
            cameraLauncher = cameraLauncher,
            cameraImageLoaded = cameraImageLoaded
        )
        // hide() suspends during the sheet animation, so it is launched in the held scope once
        // requestCameraPermission has returned.
        coroutineScope.launch { sheetState.hide() }
    }

}

/*
 * Shows the user's receipt history and lets them photograph a new receipt to submit. Tapping the
 * add icon checks the camera permission and asks for it if needed, then creates an image uri,
 * stores it in SubmitReceiptViewModel and opens the camera. A successful capture calls
 * submitReceipt, and its outcome is shown in a dialog. Swipe-to-refresh reloads the history
 * through getReceiptHistory, and finished receipts open a details screen. While isLoading is true,
 * a spinner replaces the add icon and the back button does nothing.
 */
package com.norlelio.mall.sunway.screen.submit_receipt

import android.Manifest
import android.content.pm.PackageManager

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melviren.sunwaymalls.models.ReceiptStatusEnum
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.screen.destinations.ReceiptDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.utils.ComposeFileProvider
import com.norlelio.mall.sunway.utils.formatNumber
import com.norlelio.mall.sunway.utils.showErrorDialog
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun SubmitReceiptScreen(
    navigator: DestinationsNavigator? = null
) {
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so the history and
    // loading flags survive recomposition.
    val viewModel: SubmitReceiptViewModel = viewModel()
    val isRefreshing = viewModel.isRefreshing.observeAsState(false)
    val isLoading = viewModel.isLoading.observeAsState(false)
    val receiptHistory = viewModel.receiptHistory.observeAsState()
    // The history's values become a list in the map's iteration order. A null history gives an
    // empty list, which makes the empty-state message appear.
    val receiptHistoryList = receiptHistory.value?.values?.toMutableList() ?: emptyList()
    var cameraImageLoaded by remember { mutableStateOf(false) }
    val context = LocalContext.current
    // TakePicture reports true only when the camera saved an image to the uri passed at launch, so
    // a receipt is submitted only after a real capture.
    val cameraLauncher = rememberLauncherForActivityResult(ActivityResultContracts.TakePicture()) {
        cameraImageLoaded = it
        if (it) viewModel.submitReceipt {uiState->
            when(uiState){
                is Outcome.Success ->{
                    // Only Success and Failure outcomes show a dialog; any other Outcome state is
                    // ignored here.
                    showErrorDialog("Success", "Receipt submitted successfully",  "OK")
                }
                is Outcome.Failure -> {
                    showErrorDialog(uiState.title, uiState.message)
                }
                else -> {}
            }
        }
    }

    // Creates a fresh image uri, stores it in the view model and opens the camera
    fun launchCamera() {
        // The flag is reset before each capture so a result from an earlier capture cannot carry
        // over.
        cameraImageLoaded = false
        val imageUri = ComposeFileProvider.getImageUri(context)
        // The uri is stored in the view model before the camera opens, so the view model already
        // holds the file the camera will write into when the result callback calls submitReceipt.
        viewModel.imageUri.value = imageUri
        cameraLauncher.launch(imageUri)
    }

    val requestCameraPermissionLauncher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            launchCamera()
        } else {
            showSimpleToast("Permission not granted by the user.")
        }
    }

    fun requestCameraPermission() {
        // The constant is compared with the result of checkSelfPermission. If they match, the
        // camera opens at once. Otherwise the permission dialog is shown, and its callback above
        // either opens the camera or shows a toast.
        when (PackageManager.PERMISSION_GRANTED) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) -> launchCamera()

            else -> requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    Scaffold(
        topBar = {
            TopNavigationBar("Submit Receipt (TEST)",
                onClickBack = {
                    if(!isLoading.value) navigator?.navigateUp()
                }
            ) {
                // The spinner replaces the add icon, so no new capture can start while a
                // submission is loading.
                if (isLoading.value) {
                    CircularProgressIndicator(modifier = Modifier.size(20.dp),
                        color = cocoa,
                        strokeWidth = 2.dp,
                        trackColor = milkTea)
                }else {
                    Icon(
                        modifier = Modifier
                            .clip(CircleShape)
                            .clickable {
                                requestCameraPermission()
                            },
                        iconResId = R.drawable.ic_add,
                        tint = mainBlack)
                }
            }
        },
        containerColor = barley
    ) {
        val modifier = Modifier.padding(
            top = it.calculateTopPadding(),
        )
        // A new SwipeRefreshState is built from isRefreshing on each recomposition, so the pull
        // indicator follows the view model's flag.
        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing.value),
            onRefresh = {
                viewModel.getReceiptHistory()
            },
            modifier = modifier
        ) {
            LazyColumn(
                Modifier
                    .fillMaxSize()
            ) {
                // This item is always added but draws content only when the list is empty, so the
                // message sits above an empty list.
                item {
                    if (receiptHistoryList.isEmpty()) {
                        Column(
                            modifier = Modifier.fillMaxSize(),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            VerticalSpacer(defaultDimensions.large)
                            VerticalSpacer(defaultDimensions.large)
                            CustomText(
                                text = "No receipt history found.\nPlease submit a receipt to start.",
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                items(receiptHistoryList.size) {
                    val data = receiptHistoryList[it]
                    // Receipts still in GENERATE status get a placeholder that cannot be clicked
                    // or opened.
                    if(data.status == ReceiptStatusEnum.GENERATE){
                        FieldButton(
                            title = "Processing...",
                            isEnabled = true,
                        )
                    }else {
                        // A null or empty receipt number shows as "---"; for example, "" becomes
                        // "---".
                        val title = (data.receiptNumber?.ifEmpty { null } ?: "---")
                        // The subtitle joins the company name (or "---") with the formatted
                        // amount, for example "Acme - RM " followed by formatNumber's result. The
                        // amount falls back to "---" only when its string form is empty.
                        val subtitle = "${(data.companyName?.ifEmpty { null } ?: "---")} - RM ${(if (data.receiptAmount.toString().isEmpty()) "---" else data.receiptAmount.formatNumber())}"
                        FieldButton(
                            title = title,
                            value = subtitle,
                            isEnabled = true,
                            isClickable = true,
                            onFieldClick = {
                                navigator?.navigate(ReceiptDetailsScreenDestination(ReceiptDetailsNavArgs(data)))
                            }
                        )
                    }
                }
            }
        }
    }
}

/**
 * The preview renders the screen in the default and zh locales. The navigator is null there, so
 * the safe calls on it skip navigation.
 */
@Preview("English")
@Preview("Chinese", locale = "zh")
@Composable
fun SubmitReceiptScreenPreview() {
    SubmitReceiptScreen()
}

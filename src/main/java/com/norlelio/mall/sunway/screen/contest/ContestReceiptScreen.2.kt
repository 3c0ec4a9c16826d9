package com.norlelio.mall.sunway.screen.contest

import android.Manifest
import android.content.pm.PackageManager
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_cms.models.getMallObj
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.utils.ComposeFileProvider
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch

@Destination(
    navArgsDelegate = ContestReceiptNavArgs::class
)
@Composable
fun ContestReceiptScreen(
    args: ContestReceiptNavArgs,
    navigator: DestinationsNavigator? = null
) {
    val contest = args.contest
    // A missing contest falls back to id 0 for the view model factory.
    val model : ContestReceiptViewModel = viewModel(
        factory = ContestReceiptFactory(contest?.id ?: 0)
    )
    val isLoading by model.isLoading.observeAsState()
    val contestStatus by model.contestStatus.observeAsState()
    val isEnableSubmit by model.isEnableSubmit.observeAsState()
    val imageUri by model.imageUri.observeAsState()

    val screenWidth = getScreenWidth().dp
    // Three images share a row: the width minus two medium side margins and two small gaps,
    // divided by three. For example, a 360dp screen with 16dp margins and 8dp gaps gives (360 - 32
    // - 16) / 3 = 104dp.
    val imageWidth = (screenWidth - defaultDimensions.medium * 2 - defaultDimensions.small * 2) / 3
    val scrollState = rememberScrollState(0)
    // Rejecting HalfExpanded means the sheet only moves between Hidden and fully Expanded, so a
    // drag or show() never stops halfway.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmStateChange = {
            if(it == ModalBottomSheetValue.HalfExpanded) {
                return@rememberModalBottomSheetState false
            }
            true
        }
    )

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    var cameraImageLoaded by remember { mutableStateOf(false) }

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) {
        // TakePicture reports true only when the camera saved an image to the URI passed at
        // launch.
        cameraImageLoaded = it
        // The submit state is recomputed after every image change: capture, pick or delete.
        model.checkEnable()
    }

    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) {
        // OpenDocument returns the chosen document's URI, or null when the picker is cancelled; it
        // replaces any previous image either way.
        model.imageUri.value = it
        cameraImageLoaded = true
        model.checkEnable()
    }

    // The file URI is stored in the model before launching because TakePicture writes the photo to
    // that URI rather than returning it. The flag is reset first so a cancelled or failed capture
    // leaves it false.
    fun launchCamera() {
        cameraImageLoaded = false
        val uri = ComposeFileProvider.getImageUri(context)
        model.imageUri.value = uri
        cameraLauncher.launch(uri)
    }

    val requestCameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Log.i("kilo", "Permission granted")
            launchCamera()
        } else {
            Log.i("kilo", "Permission denied")
            showSimpleToast("Permission not granted by the user.")
        }
    }

    fun requestCameraPermission() {
        // When the camera permission is already held, the system prompt is skipped and the camera
        // opens directly.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            launchCamera()
        } else {
            requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }

    fun requestGalleryPermission() {
        // The document picker needs no runtime permission, so this opens the picker straight away
        // despite its name.
        galleryLauncher.launch(arrayOf("image/*"))
    }

    // Toggles the image source bottom sheet
    fun launchImageSourceDialog() {
        // show() and hide() are suspending animations, so they run in the composition's coroutine
        // scope.
        scope.launch {
            if (sheetState.isVisible) {
                sheetState.hide()
            } else {
                sheetState.show()
            }
        }
    }

    // Clears both the model's URI and the local flag so the preview and the submit state agree.
    fun deleteImage() {
        model.imageUri.value = null
        cameraImageLoaded = false
        model.checkEnable()
    }

    val mallName = contest?.getMallObj()?.title
    // A limit of -1 means unlimited, so the text drops the "of N" part. For example, 2 submissions
    // with a daily limit of 5 reads "2 of 5 today".
    val isMaxPerDayUnlimited = contest?.maxParticipationPerPersonPerDay == -1
    val highFrequencyText = if (isMaxPerDayUnlimited) "Your submission count: ${contestStatus?.submissionCountToday} today" else "Your submission count: ${contestStatus?.submissionCountToday} of ${contest?.maxParticipationPerPersonPerDay} today"
    val isMaxAllTimeUnlimited = contest?.maxParticipationPerPerson == -1
    val allTimeText = if (isMaxAllTimeUnlimited) "Your submission count: ${contestStatus?.submissionCountAllTime} all time" else "Your submission count: ${contestStatus?.submissionCountAllTime} of ${contest?.maxParticipationPerPerson} all time"

    ModalBottomSheetLayout(
        sheetContent = {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape = RoundedCornerShape(topStart = 4.dp, topEnd = 4.dp))
            ) {
                Column(
                    modifier = Modifier
                        .padding(vertical = defaultDimensions.medium)
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // The sheet is visible when this row is tapped, so this call hides
                                // it before the camera flow starts.
                                launchImageSourceDialog()
                                requestCameraPermission()
                            }
                            .padding(
                                horizontal = defaultDimensions.medium,
                                vertical = defaultDimensions.small
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(id = R.drawable.ic_camera, tint = highlight)
                        HorizontalSpacer(width = defaultDimensions.small)
                        CustomText(
                            text = "Take Photo",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                launchImageSourceDialog()
                                requestGalleryPermission()
                            }
                            .padding(
                                horizontal = defaultDimensions.medium,
                                vertical = defaultDimensions.small
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(id = R.drawable.ic_image, tint = highlight)
                        HorizontalSpacer(width = defaultDimensions.small)
                        CustomText(
                            text = "Choose from Gallery",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
        },
        sheetState = sheetState,
        sheetBackgroundColor = barley
    ) {
        Scaffold(
            topBar = {
                ContestReceiptTopBar(navigator = navigator)
            },
            containerColor = barley,
            content = { innerPadding ->
                ContestReceiptContent(
                    innerPadding = innerPadding,
                    scrollState = scrollState,
                    mallName = mallName,
                    contest = contest,
                    imageWidth = imageWidth,
                    highFrequencyText = highFrequencyText,
                    allTimeText = allTimeText,
                    imageUri = imageUri,
                    scope = scope,
                    sheetState = sheetState,
                    cameraImageLoaded = cameraImageLoaded,
                    model = model,
                    isEnableSubmit = isEnableSubmit,
                    isLoading = isLoading,
                    args = args,
                    navigator = navigator,
                    onSelectImage = { launchImageSourceDialog() },
                    onDeleteImage = { deleteImage() }
                )
            }
        )
    }
}

@Preview
@Composable
fun ContestReceiptScreenPreview() {
    ContestReceiptScreen(
        args = ContestReceiptNavArgs()
    )
}

/*
 * Lets a user attach one receipt image to a contest entry, taken with the camera or picked from
 * documents, and then submit it. A bottom sheet offers the two sources. The camera path checks the
 * camera permission, stores a fresh file URI in the view model and launches the capture, while the
 * picker path writes the returned URI straight into the view model. Both results set the local
 * cameraImageLoaded flag and call checkEnable. ContestReceiptContent shows the image only when
 * that flag is true and the view model's imageUri is non-null, and it renders the Submit button
 * and the daily and all-time submission counts.
 */
package com.norlelio.mall.sunway.screen.contest

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_cms.models.mallObj
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.barleyShade2
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.ComposeFileProvider
import com.norlelio.mall.sunway.utils.formatToCurrency
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.utils.resizeBitmap
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.norlelio.mall.sunway.utils.toBitmap
import com.norlelio.mall.sunway.utils.toFile
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.CoroutineScope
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
    // The factory receives the contest id, or 0 when the navigation args carry no contest, as in
    // the preview.
    val model : ContestReceiptViewModel = viewModel(
        factory = ContestReceiptFactory(contest?.id ?: 0)
    )
    // observeAsState yields null until each LiveData first emits, which is why these values are
    // defaulted with ?: false further down.
    val isLoading by model.isLoading.observeAsState()
    val contestStatus by model.contestStatus.observeAsState()
    val isEnableSubmit by model.isEnableSubmit.observeAsState()
    val imageUri by model.imageUri.observeAsState()

    val screenWidth = getScreenWidth().dp
    // Three thumbnails fit across the screen: the width minus two medium side margins and two
    // small gaps, split three ways. For example, with a 360dp screen, medium of 16dp and small of
    // 8dp: (360 - 32 - 16) / 3 = 104dp.
    val imageWidth = (screenWidth - defaultDimensions.medium * 2 - defaultDimensions.small * 2) / 3
    val scrollState = rememberScrollState(0)
    // confirmValueChange is consulted before the sheet moves to a new value, and it can refuse the
    // move; here it is the SheetNotHalfExpanded predicate.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = SheetNotHalfExpanded
    )

    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // imageUri alone cannot tell whether an image exists, because launchCamera stores a file URI
    // before the photo is taken. This flag records that a capture succeeded or a pick returned,
    // and display needs both.
    val cameraImageLoaded = remember { mutableStateOf(false) }

    val cameraLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture()
    ) {
        // TakePicture reports only a Boolean, and the photo itself is already in the URI that
        // launchCamera stored. A cancelled capture gives false, so that URI stays in the view
        // model but is not displayed.
        cameraImageLoaded.value = it
        model.checkEnable()
    }

    val galleryLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenDocument()
    ) {
        // OpenDocument returns null when the user cancels. The flag is still set to true, but
        // because display needs a non-null URI as well, a cancel leaves the placeholder showing.
        model.imageUri.value = it
        cameraImageLoaded.value = true
        model.checkEnable()
    }

    // After a grant the camera opens straight away, so the user does not have to tap Take Photo
    // again. A denial only shows a toast.
    val requestCameraPermissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestPermission()
    ) { isGranted ->
        if (isGranted) {
            Log.i("kilo", "Permission granted")
            launchCamera(context, model, cameraLauncher, cameraImageLoaded)
        } else {
            Log.i("kilo", "Permission denied")
            showSimpleToast("Permission not granted by the user.")
        }
    }

    val mallName = contest?.mallObj?.title
    // -1 in either limit means no cap, and the text then drops the "of N" part. For example, with
    // a daily limit of 3 and submissionCountToday of 1, it reads "Your submission count: 1 of 3
    // today". Before contestStatus loads, the count is rendered as "null".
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
                            // The sheet is visible when this row is tapped, so it is hidden while
                            // the camera flow starts.
                            .clickable(
                                onClick = RequestPermissionAndHideSheet(
                                    scope, context, requestCameraPermissionLauncher, model,
                                    cameraLauncher, cameraImageLoaded, sheetState
                                )
                            )
                            .padding(
                                horizontal = defaultDimensions.medium,
                                vertical = defaultDimensions.small
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(iconResId = R.drawable.ic_camera, tint = highlight)
                        HorizontalSpacer(width = defaultDimensions.small)
                        CustomText(
                            text = "Take Photo",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    // This row's click handler is built from the scope, the document picker
                    // launcher and the sheet state. Unlike the camera row, no permission step
                    // comes first.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable(
                                onClick = PickFromGalleryAndHideSheet(scope, galleryLauncher, sheetState)
                            )
                            .padding(
                                horizontal = defaultDimensions.medium,
                                vertical = defaultDimensions.small
                            ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(iconResId = R.drawable.ic_image, tint = highlight)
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
        // cameraImageLoaded.value is read here, in this lambda, so a change to the flag recomposes
        // the content with the new value.
        Scaffold(
            topBar = {
                ParticipateTopBar(navigator)()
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
                    cameraImageLoaded = cameraImageLoaded.value,
                    model = model,
                    isEnableSubmit = isEnableSubmit,
                    isLoading = isLoading,
                    args = args,
                    navigator = navigator,
                    onSelectImage = ImageSourceDialogAction(scope, sheetState),
                    onDeleteImage = DeleteImageAction(model, cameraImageLoaded)
                )
            }
        )
    }
}

/**
 * The flag is cleared first so an earlier image is hidden while the new capture runs. The URI is
 * stored in the view model before launching because the camera result carries no URI of its own,
 * and the TakePicture contract writes the photo into the URI it is given.
 */
fun launchCamera(
    context: Context,
    viewModel: ContestReceiptViewModel,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraImageLoaded: MutableState<Boolean>
) {
    cameraImageLoaded.value = false
    val uri = ComposeFileProvider.getImageUri(context)
    viewModel.imageUri.value = uri
    cameraLauncher.launch(uri)
}

/**
 * When the camera permission is already granted, the camera opens without a system dialog.
 * Otherwise the permission launcher's callback opens the camera once access is granted.
 */
fun requestCameraPermission(
    context: Context,
    requestCameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    viewModel: ContestReceiptViewModel,
    cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    cameraImageLoaded: MutableState<Boolean>
) {
    if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
        launchCamera(context, viewModel, cameraLauncher, cameraImageLoaded)
    } else {
        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
}

fun requestGalleryPermission(galleryLauncher: ManagedActivityResultLauncher<Array<String>, Uri?>) {
    galleryLauncher.launch(arrayOf("image/*"))
}

// Toggles the image source bottom sheet
fun launchImageSourceDialog(coroutineScope: CoroutineScope, sheetState: ModalBottomSheetState) {
    // show and hide are suspend functions that animate the sheet, so they must run inside a
    // coroutine.
    coroutineScope.launch {
        if (sheetState.isVisible) {
            sheetState.hide()
        } else {
            sheetState.show()
        }
    }
}

/**
 * Both the URI and the flag are cleared, which puts the placeholder back and makes the upload box
 * clickable again. checkEnable then recomputes whether Submit may be enabled.
 */
fun deleteImage(viewModel: ContestReceiptViewModel, cameraImageLoaded: MutableState<Boolean>) {
    viewModel.imageUri.value = null
    cameraImageLoaded.value = false
    viewModel.checkEnable()
}

/**
 * Step 2/2: the receipt upload box, Submit and the submission counts. Only the top inset of
 * innerPadding is applied. Because imePadding comes after verticalScroll, the keyboard height is
 * added inside the scrolled content, so lower fields can still scroll into view.
 */
@Composable
fun ContestReceiptContent(
    innerPadding: PaddingValues,
    scrollState: ScrollState,
    mallName: String?,
    contest: Contest?,
    imageWidth: Dp,
    highFrequencyText: String,
    allTimeText: String,
    imageUri: Uri?,
    scope: CoroutineScope,
    sheetState: ModalBottomSheetState,
    cameraImageLoaded: Boolean,
    model: ContestReceiptViewModel,
    isEnableSubmit: Boolean?,
    isLoading: Boolean?,
    args: ContestReceiptNavArgs,
    navigator: DestinationsNavigator?,
    onSelectImage: () -> Unit,
    onDeleteImage: () -> Unit
) {
    // The Submit handler gets this State holder rather than the plain Uri, so reading it yields
    // the latest imageUri even if the handler object was created in an earlier composition.
    val imageUriState = rememberUpdatedState(imageUri)
    Column(
        modifier = Modifier
            .padding(top = innerPadding.calculateTopPadding())
            .verticalScroll(scrollState)
            .imePadding()
    ) {
        Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
            VerticalSpacer(defaultDimensions.extraSmall)
            CustomText(
                text = "2/2",
                textStyle = Font.subtext(),
                textAlign = TextAlign.Center,
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpacer(defaultDimensions.extraSmall)
            CustomText(
                text = buildString {
                    append("To participate in this contest, please attach your receipts from ")
                    append("$mallName with a minimum spend of ${contest?.minimumSpend?.formatToCurrency()}.")
                }, modifier = Modifier.padding(end = defaultDimensions.medium)
            )
            VerticalSpacer()
            // aspectRatio(0.75f) makes the box taller than it is wide: height = width / 0.75, so a
            // 104dp-wide box is about 138.7dp tall. The background is drawn first, then clip keeps
            // the image inside the rounded corners, and the border is drawn last on top.
            Column(
                modifier = Modifier
                    .width(imageWidth)
                    .aspectRatio(0.75f)
                    .background(shape = shapes.large, color = barleyShade2)
                    .clip(shapes.large)
                    .border(
                        width = 1.dp,
                        color = cocoa,
                        shape = shapes.large
                    )
                    .then(
                        if (!cameraImageLoaded || imageUri == null) {
                            // The box opens the sheet only while no image is shown. Once an
                            // image is shown, tapping it does nothing, and the close icon
                            // is the way back.
                            Modifier.clickable(onClick = onSelectImage)
                        } else {
                            Modifier
                        }
                    ),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // This check repeats the one used for the clickable modifier above, so the box
                // opens the sheet only while the placeholder is showing.
                if (cameraImageLoaded && imageUri != null) {
                    // Very large decoded images are scaled down before display
                    val bitmap = imageUri.toFile()
                        ?.toBitmap(1000)
                        ?.let { if (it.byteCount > 20000000) resizeBitmap(it, 2400) else it }

                    Box(contentAlignment = Alignment.TopEnd) {
                        // When the file or the decode step yields null, the URI string is handed
                        // to CustomAsyncImage to load instead.
                        if (bitmap != null) {
                            Image(
                                bitmap = bitmap.asImageBitmap(),
                                contentDescription = "Uploaded receipt",
                                contentScale = ContentScale.FillWidth,
                                modifier = Modifier.fillMaxWidth()
                            )
                        } else {
                            CustomAsyncImage(
                                modifier = Modifier.fillMaxWidth(),
                                model = imageUri.toString(),
                                contentDescription = "",
                                contentScale = ContentScale.FillWidth
                            )
                        }
                        // The close icon sits in the top-end corner over the image. indication =
                        // null removes the press ripple, and the interaction source is remembered
                        // so it survives recomposition.
                        Image(
                            modifier = Modifier
                                .padding(top = 6.dp, end = 8.dp)
                                .size(24.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null,
                                    onClick = onDeleteImage
                                ),
                            painter = painterResource(id = R.drawable.ic_close),
                            contentDescription = "Delete receipt"
                        )
                    }
                } else {
                    // Placeholder shown when no image has loaded or the URI is null. Tapping
                    // anywhere in the surrounding box runs onSelectImage.
                    Column(
                        modifier = Modifier.padding(
                            horizontal = defaultDimensions.medium + defaultDimensions.extraSmall,
                            vertical = defaultDimensions.medium + defaultDimensions.small
                        ),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Icon(iconResId = R.drawable.ic_camera, tint = cocoa, contentDescription = "Camera")
                        VerticalSpacer(defaultDimensions.small)
                        CustomText(
                            text = "Upload\nReceipt",
                            textAlign = TextAlign.Center,
                            color = cocoa
                        )
                    }
                }
            }
            VerticalSpacer()
            // Until the view model emits values, the button stays disabled and shows no
            // loading state.
            PrimaryButton(
                "Submit",
                isEnabled = isEnableSubmit ?: false,
                isLoading = isLoading ?: false,
                onClick = UploadReceiptAction(imageUriState, model, contest, args, navigator)
            )
            VerticalSpacer(defaultDimensions.small)
            // Both count lines are built in ContestReceiptScreen from the contest's limits and the
            // view model's contestStatus. Here they are only styled.
            CustomText(
                text = highFrequencyText,
                textStyle = Font.subtext(),
                textAlign = TextAlign.Center,
                color = darkGrey,
                modifier = Modifier.fillMaxWidth()
            )
            CustomText(
                text = allTimeText,
                textStyle = Font.subtext(),
                textAlign = TextAlign.Center,
                color = darkGrey,
                modifier = Modifier.fillMaxWidth()
            )
            VerticalSpacer()
        }
    }
}

@Preview
@Composable
fun ContestReceiptScreenPreview() {
    // Default nav args carry no contest, so the view model factory receives id 0 and the navigator
    // stays null.
    ContestReceiptScreen(
        args = ContestReceiptNavArgs()
    )
}

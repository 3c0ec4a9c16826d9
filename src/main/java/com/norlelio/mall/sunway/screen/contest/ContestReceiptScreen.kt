package com.norlelio.mall.sunway.screen.contest

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.R
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.barleyShade2
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.formatToCurrency
import com.norlelio.mall.sunway.utils.resizeBitmap
import com.norlelio.mall.sunway.utils.toBitmap
import com.norlelio.mall.sunway.utils.toFile
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongMethod")
@Composable
@Destination
fun ContestReceiptScreen(
    navigator: DestinationsNavigator,
    contest: Contest? = null,
) {
    // apply runs init(contest) on every recomposition of this screen, not only when it first
    // appears.
    val viewModel = hiltViewModel<ContestReceiptViewModel>().apply { init(contest) }
    // These args are handed to submitReceipt together with the contest, so they are derived from
    // the same contest value.
    val args = ContestReceiptNavArgs(contest)
    val mallName = viewModel.mallName.collectAsStateWithLifecycle().value
    val submissionCountToday = viewModel.submissionCountToday.collectAsStateWithLifecycle().value
    val submissionCountAllTime = viewModel.submissionCountAllTime.collectAsStateWithLifecycle().value

    val focusRequester = remember { FocusRequester() }
    // The sheet starts hidden and opens only when the empty receipt box is tapped.
    val sheetState = rememberPastTransactionBottomSheetState(ModalBottomSheetValue.Hidden)
    val coroutineScope = rememberCoroutineScope()
    val scrollState = rememberScrollState()

    val imageWidth = rememberImageWidth()

    val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
    val isEnableSubmit by viewModel.enableSubmit.collectAsStateWithLifecycle()
    val imageUri by viewModel.imageUri.collectAsStateWithLifecycle()
    // The preview needs both this flag and a non-null imageUri. rememberSaveable keeps the flag
    // across configuration changes. The close button resets it to false.
    var cameraImageLoaded by rememberSaveable { mutableStateOf(false) }

    ModalBottomSheetLayout(
        sheetState = sheetState,
        sheetContent = { PastTransactionBottomSheet(sheetState, focusRequester, viewModel) }
    ) {
        // Only the scaffold's top inset is applied. Because imePadding comes after verticalScroll,
        // the keyboard height is added inside the scrolled content, so lower fields can still
        // scroll into view.
        Scaffold { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(top = paddingValues.calculateTopPadding())
                    .verticalScroll(scrollState)
                    .imePadding()
            ) {
                Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                    VerticalSpacer(defaultDimensions.extraSmall)
                    CustomText(
                        text = "2/2",
                        style = Font.subtext(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                    VerticalSpacer(defaultDimensions.extraSmall)
                    CustomText(
                        text = buildString {
                            append("To participate in this contest, please attach your receipts from ")
                            // With no contest, the template prints the text null where the amount
                            // would be.
                            append("$mallName with a minimum spend of ${contest?.minimumSpend?.formatToCurrency()}.")
                        }, modifier = Modifier.padding(end = defaultDimensions.medium)
                    )
                    VerticalSpacer()
                    // With aspectRatio 0.75 the height is width / 0.75. For example, a 240dp width
                    // gives a 320dp tall box.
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
                                if (imageUri == null) {
                                    // The box opens the sheet only while no image is set. Once an
                                    // image is chosen, tapping it does nothing, and the close icon
                                    // is the way back.
                                    Modifier.clickable { coroutineScope.launch { sheetState.show() } }
                                } else {
                                    Modifier
                                }
                            ),
                        horizontalAlignment = Alignment.CenterHorizontally,
                        verticalArrangement = Arrangement.Center
                    ) {
                        // This decoding runs during composition, so it repeats on every
                        // recomposition while the preview is shown.
                        if (cameraImageLoaded && imageUri != null) {
                            // Very large decoded images are scaled down before display
                            val bitmap = imageUri!!.toFile()
                                ?.toBitmap(1000)
                                ?.let { if (it.byteCount > 20000000) it.resizeBitmap(2400) else it }

                            Box(contentAlignment = Alignment.TopEnd) {
                                // If the file or bitmap cannot be produced, the URI string is
                                // loaded through CustomAsyncImage instead.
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
                                        imageUrl = imageUri.toString(),
                                        contentDescription = "",
                                        contentScale = ContentScale.FillWidth
                                    )
                                }
                                // This is declared after the receipt image, so it is drawn on top
                                // of it at the Box's top-end corner. The null indication removes
                                // the ripple.
                                Image(
                                    modifier = Modifier
                                        .padding(top = 6.dp, end = 8.dp)
                                        .size(24.dp)
                                        .clickable(
                                            interactionSource = remember { MutableInteractionSource() },
                                            indication = null,
                                            onClick = {
                                                viewModel.closeSpotlightClick()
                                                cameraImageLoaded = false
                                            }
                                        ),
                                    painter = painterResource(id = R.drawable.ic_close),
                                    contentDescription = "Close spotlight"
                                )
                            }
                        } else {
                            Column(
                                modifier = Modifier.padding(
                                    horizontal = defaultDimensions.medium + defaultDimensions.extraSmall,
                                    vertical = defaultDimensions.medium + defaultDimensions.small
                                ),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Icon(resourceId = R.drawable.ic_camera, tint = cocoa, contentDescription = "Camera")
                                VerticalSpacer(defaultDimensions.small)
                                CustomText(
                                    text = "Upload\nReceipt",
                                    textAlign = TextAlign.Center,
                                    textColor = cocoa
                                )
                            }
                        }
                    }
                    VerticalSpacer()
                    // Until the view model emits values, the button stays disabled and shows no
                    // loading state. imageUri may still be null when submitReceipt is called.
                    PrimaryButton(
                        "Submit",
                        enableButton = isEnableSubmit ?: false,
                        isLoading = isLoading ?: false,
                        onClick = { viewModel.submitReceipt(imageUri, contest, args, navigator) }
                    )
                    VerticalSpacer(defaultDimensions.small)
                    CustomText(
                        text = submissionCountToday,
                        style = Font.subtext(),
                        textAlign = TextAlign.Center,
                        textColor = darkGrey,
                        modifier = Modifier.fillMaxWidth()
                    )
                    CustomText(
                        text = submissionCountAllTime,
                        style = Font.subtext(),
                        textAlign = TextAlign.Center,
                        textColor = darkGrey,
                        modifier = Modifier.fillMaxWidth()
                    )
                    VerticalSpacer()
                }
            }
        }
    }
}

/*
 * Shows the QR-scan step of a journey and returns a scanned code to the screen that opened it.
 * Tapping the scan area checks the camera permission. If it is granted, the app goes to the camera
 * scanner; if not, it asks for the permission through an activity-result launcher. The scanner's
 * string result is handed back to the caller together with the journey id and completion type. A
 * refused permission shows a toast and opens a dialog that links to the app's system settings.
 * That dialog's visibility is the single piece of state shared by the permission callback, the
 * click handler and the dialog buttons.
 */
package com.norlelio.mall.sunway.screen.journey

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.melviren.sunwaymalls.models.Journey
import com.melviren.sunwaymalls.models.JourneyTask
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.CameraScannerScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyInputCodeScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TertiaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient
import java.net.URI
import java.time.OffsetDateTime

/**
 * Every navigator parameter defaults to null so the preview can render this screen without
 * navigation; with null navigators, each safe call skips navigating and returning results.
 */
@DialogNavGraph
@Composable
fun JourneyScanQRScreen(
    args: JourneyScanQRNavArgs,
    navigator: DestinationsNavigator? = null,
    resultNavigator: ResultBackNavigator<JourneyScanQRNavResultsArgs>? = null,
    resultRecipient: ResultRecipient<CameraScannerScreenDestination, String>? = null
) {
    val context = LocalContext.current
    // rememberSaveable keeps the dialog's visibility across configuration changes. It becomes true
    // only when the permission is denied, and false on grant, on a granted check, or when either
    // dialog button is pressed.
    val openRequestAlertDialog = rememberSaveable { mutableStateOf(false) }

    // When the camera scanner returns a value, this screen pops itself at once and forwards the
    // scanned string with its own journeyId and completionType. A cancelled scan leaves the user
    // on this screen with nothing changed.
    resultRecipient?.onNavResult {
        when (it) {
            is NavResult.Canceled -> {

            }
            is NavResult.Value -> {
                resultNavigator?.navigateBack(
                    result = JourneyScanQRNavResultsArgs(
                        journeyId = args.journeyId,
                        code = it.value,
                        completionType = args.completionType
                    )
                )
            }
        }
    }

    // The launcher is registered unconditionally during composition, because activity-result
    // launchers must be registered before they are launched from the click handler. Its callback
    // is the only place a fresh permission answer arrives.
    val requestPermissionLauncher = rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            // Permission granted, proceed with the camera start
            openRequestAlertDialog.value = false
            navigator?.navigate(CameraScannerScreenDestination)
        } else {
            // Permission denied
            showSimpleToast("Permission not granted by the user.")
            // Showing the dialog after a denial gives a route to settings, since the in-app
            // request alone may not be enough to get the permission.
            openRequestAlertDialog.value = true
        }
    }

    // This when is an expression over the enum, so adding a new JourneyCompletionType value fails
    // compilation here and in the description below until a branch is added.
    val title = when (args.completionType) {
        JourneyCompletionType.ACTIVITY -> "Collect Stamps"
        JourneyCompletionType.JOURNEY -> "Redemption Instructions"
    }

    val description = when (args.completionType) {
        JourneyCompletionType.ACTIVITY -> "Please proceed to the activity locations and collect your stamps by completing the activity and scanning the QR code."
        JourneyCompletionType.JOURNEY -> "Please proceed to the shop to scan the QR code to redeem this reward."
    }

    // The helper is local to the composable and takes its dependencies as parameters, even though
    // they are already in scope. When the permission is already granted it skips the system prompt
    // and navigates directly. Otherwise the outcome is delivered asynchronously to the launcher
    // callback above, not returned here.
    fun requestCameraPermission(
        context: Context,
        openRequestAlertDialog: MutableState<Boolean>,
        navigator: DestinationsNavigator?,
        requestPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
    ) {
        if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openRequestAlertDialog.value = false
            navigator?.navigate(CameraScannerScreenDestination)
        } else {
            requestPermissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        },
        containerColor = barley
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = innerPadding.calculateTopPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer()
            // The inner column is about two thirds of the value from getScreenWidth, treated as
            // dp. For example, 360 gives 360 × 0.667 ≈ 240.1 dp.
            Column(
                modifier = Modifier.width((getScreenWidth() * 0.667).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CustomText(text = title, textStyle = Font.body1(isBold = true))
                VerticalSpacer(height = defaultDimensions.small)
                CustomText(text = description, textAlign = TextAlign.Center)
                VerticalSpacer(height = defaultDimensions.large * 2)
                // The whole image-and-label column is the tap target, so tapping either the
                // picture or "Tap to scan" starts the permission check.
                Column(
                    modifier = Modifier
                        .clickable {
                            requestCameraPermission(
                                context,
                                openRequestAlertDialog,
                                navigator,
                                requestPermissionLauncher
                            )
                        },
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.im_scan_qr),
                        contentDescription = "Scan QR",
                        modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                    )
                    VerticalSpacer()
                    CustomText(text = "Tap to scan", textStyle = Font.body1(), color = cocoa)
                }
                VerticalSpacer(height = defaultDimensions.large * 3)
                // Manual entry passes this screen's three arguments through unchanged, so the
                // input-code screen receives the same journey, id and completion type.
                TertiaryButton(label = "Input code manually", onClick = {
                    navigator?.navigate(JourneyInputCodeScreenDestination.invoke(
                        JourneyScanQRNavArgs(
                            completionType = args.completionType,
                            journeyId = args.journeyId,
                            journey = args.journey
                        )
                    ))
                })
            }
        }
    }

    // The dialog is declared after the Scaffold, so it is drawn over the screen content whenever
    // the saved flag is true.
    CustomAlertDialog(
        isVisible = openRequestAlertDialog.value,
        title = "Allow Camera Permission",
        description = "Please allow camera permission to scan QR code.",
        positiveText = "Settings",
        negativeText = "Cancel",
        onClickPositive = {
            openRequestAlertDialog.value = false
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:${context.packageName}"))
            context.startActivity(intent)
        },
        onClickNegative = {
            openRequestAlertDialog.value = false
        }
    )
}

/**
 * Renders the screen in the IDE preview with an ACTIVITY completion type and a Journey built from
 * fixed values and the current time. No navigators are passed, so taps in the preview do not
 * navigate.
 */
@Preview
@Composable
fun JourneyScanQRScreenPreview() {
    JourneyScanQRScreen(
        args = JourneyScanQRNavArgs(
            completionType = JourneyCompletionType.ACTIVITY,
            journeyId = 1,
            journey = Journey(
                1,
                emptyList<JourneyTask>(),
                OffsetDateTime.now(),
                OffsetDateTime.now(),
                OffsetDateTime.now(),
                "",
                URI(""),
                1,
                1,
                false,
                "",
                "",
                "",
                "",
                "",
                1,
                1,
                1,
                1,
                1,
                emptyList()
            )
        )
    )
}

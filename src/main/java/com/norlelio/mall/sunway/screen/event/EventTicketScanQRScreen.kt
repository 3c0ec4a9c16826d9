/*
 * Shows the ticket-validation screen, where tapping the scan image checks camera permission and
 * either opens the camera scanner or asks the user for the permission. A denied request sets the
 * shared permissionDialog flag, which shows an alert leading to the app's system settings. A value
 * returned by the scanner is passed back unchanged to the screen that opened this one, so this
 * screen only relays the scan. The manual-entry button goes to the code input screen with the same
 * reservationId.
 */
package com.norlelio.mall.sunway.screen.event

import android.Manifest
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
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.CameraScannerScreenDestination
import com.norlelio.mall.sunway.screen.destinations.EventTicketInputCodeScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TertiaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultBackNavigator
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * Every navigator parameter defaults to null, so the preview can call this without navigation;
 * each navigation call then does nothing.
 */
@DialogNavGraph
@Destination
@Composable
fun EventTicketScanQRScreen(
    reservationId: Int,
    navigator: DestinationsNavigator? = null,
    resultNavigator: ResultBackNavigator<String>? = null,
    resultRecipient: ResultRecipient<CameraScannerScreenDestination, String>? = null
) {
    val context = LocalContext.current
    // rememberSaveable keeps the dialog's visibility across configuration changes such as
    // rotation; the flag becomes true only after a denied request.
    val permissionDialog = rememberSaveable { mutableStateOf(false) }
    // A Value result from the camera scanner closes this screen and hands the scanned string to
    // the previous screen; Canceled leaves the user here so they can try again or enter the code
    // manually.
    resultRecipient?.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> { //do nothing
            }

            is NavResult.Value -> {
                resultNavigator?.navigateBack(result.value)
            }
        }
    }
    // The launcher is registered during composition so it exists before the click handler calls
    // launch; the lambda runs when the user answers the system permission prompt.
    val requestCameraPermissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                permissionDialog.value = false
                navigator?.navigate(CameraScannerScreenDestination)
            } else {
                // After a permanent denial Android can answer false without showing a prompt, so
                // the dialog's settings route is then the only way to grant access from here.
                showSimpleToast("Permission not granted by the user.")
                permissionDialog.value = true
            }
        }

    // Checks the current grant first, so a user who already allowed the camera goes straight to
    // the scanner without a system prompt.
    fun requestCameraPermission(
        context: Context,
        permissionDialog: MutableState<Boolean>,
        navigator: DestinationsNavigator?,
        requestCameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
    ) {
        when {
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                // Clears any dialog left from an earlier denial before leaving for the scanner.
                permissionDialog.value = false
                navigator?.navigate(CameraScannerScreenDestination)
            }

            else -> {
                // The registered ActivityResultCallback gets the result of this request.
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
            }
        }
    }

    Scaffold(
        topBar = {
            TopNavigationBar(screenTitle = "", onClickBack = {
                navigator?.navigateUp()
            })
        },
        containerColor = barley
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = padding.calculateTopPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer()
            // The content column is two thirds of the screen width; if getScreenWidth returns 360,
            // this gives about 240 dp.
            Column(
                modifier = Modifier.width((getScreenWidth() * 0.667).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CustomText("Validate Ticket", textStyle = Font.body1(isBold = true))
                VerticalSpacer(height = defaultDimensions.small)
                CustomText(
                    "Please scan the QR code at the event venue", textAlign = TextAlign.Center
                )
                VerticalSpacer(height = defaultDimensions.large * 2)
                // The whole column, image and label together, is the tap target for starting a
                // scan.
                Column(
                    modifier = Modifier.clickable {
                        requestCameraPermission(
                            context,
                            permissionDialog,
                            navigator,
                            requestCameraPermissionLauncher
                        )
                    }, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.im_scan_qr),
                        contentDescription = "Scan QR",
                        modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    )
                    VerticalSpacer()
                    CustomText("Tap to scan", textStyle = Font.body1(), color = cocoa)
                }
                VerticalSpacer(height = defaultDimensions.large * 3)
                // reservationId is used here only to build this destination; the scan path does
                // not pass it on.
                TertiaryButton(label = "Input code manually", onClick = {
                    navigator?.navigate(EventTicketInputCodeScreenDestination(reservationId))
                })
            }
        }
    }
    // The dialog sits outside the Scaffold and is drawn over it whenever permissionDialog is true;
    // both buttons clear the flag. Settings opens this app's details page through a package: URI.
    // Coming back does not re-check the permission, so the user has to tap again.
    CustomAlertDialog(
        isVisible = permissionDialog.value,
        title = "Allow Camera Permission",
        description = "Please allow camera permission to scan QR code.",
        positiveText = "Settings",
        negativeText = "Cancel",
        onClickPositive = {
            permissionDialog.value = false
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.parse("package:${context.packageName}")
                )
            )
        },
        onClickNegative = {
            permissionDialog.value = false
        },
    )
}

@Preview
@Composable
fun EventTicketScanQRScreenPreview() {
    // Uses reservationId 0 and null navigators, so taps in the preview navigate nowhere.
    EventTicketScanQRScreen(0)
}

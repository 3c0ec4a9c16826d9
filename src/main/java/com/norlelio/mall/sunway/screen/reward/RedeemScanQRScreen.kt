/*
 * Shows the reward redemption instructions, with a tap target that opens the QR camera scanner and
 * a button for entering the code by hand. A tap checks the camera permission first. If it is
 * granted, the scanner opens at once; if not, the system request runs, and a denial shows a toast
 * and a dialog that can open the app's settings page. A value returned by the scanner is passed
 * straight back to the screen that opened this one. The dialog's visibility is one saveable flag,
 * written by the permission callback, the tap handler and both dialog buttons.
 */
package com.norlelio.mall.sunway.screen.reward

import android.Manifest.permission.CAMERA
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS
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
import com.melviren.sunwaymalls.models.CollectedVoucher
import com.melviren.sunwaymalls.models.CollectedVoucherKindEnum
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.CameraScannerScreenDestination
import com.norlelio.mall.sunway.screen.destinations.RedeemInputCodeScreenDestination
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
import java.time.OffsetDateTime

/**
 * The navigators and recipient default to null so the preview can call this with only args; every
 * navigation call uses ?. and does nothing when they are null.
 */
@Composable
@Destination(navArgsDelegate = CollectedRewardNavArgs::class)
@DialogNavGraph
fun RedeemScanQRScreen(
    args: CollectedRewardNavArgs,
    navigator: DestinationsNavigator? = null,
    resultNavigator: ResultBackNavigator<String>? = null,
    recipient: ResultRecipient<CameraScannerScreenDestination, String>? = null
) {
    val context = LocalContext.current
    // rememberSaveable keeps the dialog flag across configuration changes, so an open permission
    // dialog stays open after rotation.
    val showPermissionDialog = rememberSaveable { mutableStateOf(false) }

    // A Canceled result from the scanner is ignored, leaving the user on this screen to try again
    // or enter the code manually.
    recipient?.onNavResult {
        when (it) {
            is NavResult.Canceled -> {
            }

            is NavResult.Value -> {
                // The scanned string is returned unchanged as this screen's own result, and this
                // screen is popped, so the caller gets the code without a second step.
                resultNavigator?.navigateBack(it.value)
            }
        }
    }

    // The launcher is registered during composition and receives true only when the user grants
    // the CAMERA request.
    val requestCameraPermissionLauncher =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.RequestPermission()) {
            if (it) {
                // The grant branch matches the already-granted branch in requestCameraPermission:
                // clear the dialog flag, then open the scanner.
                showPermissionDialog.value = false
                navigator?.navigate(CameraScannerScreenDestination)
            } else {
                // A denial shows both a toast and the dialog, because the dialog's Settings button
                // is how the user can still grant the permission from here.
                showSimpleToast("Permission not granted by the user.")
                showPermissionDialog.value = true
            }
        }

    // Opens the scanner when the camera permission is already granted, otherwise asks for it.
    fun requestCameraPermission(
        context: Context,
        showPermissionDialog: MutableState<Boolean>,
        navigator: DestinationsNavigator?,
        requestCameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>
    ) {
        // The launcher and state are passed in as parameters, but the call site passes the same
        // outer values, so this reads and writes the same flag as the launcher callback.
        when {
            ContextCompat.checkSelfPermission(
                context, CAMERA
            ) == PackageManager.PERMISSION_GRANTED -> {
                showPermissionDialog.value = false
                navigator?.navigate(CameraScannerScreenDestination)
            }

            else -> {
                // This shows the system prompt; the outcome arrives asynchronously in the launcher
                // callback above, not here.
                requestCameraPermissionLauncher.launch(CAMERA)
            }
        }
    }

    Scaffold(topBar = {
        TopNavigationBar("", {
            // The title is empty, so the top bar only provides the back action.
            navigator?.navigateUp()
        })
    }, containerColor = barley) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = it.calculateTopPadding()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer()
            Column(
                modifier = Modifier.width((getScreenWidth() * 0.667).dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                CustomText(text = "Redemption Instructions", textStyle = Font.body1(true))
                VerticalSpacer(defaultDimensions.small)
                CustomText(
                    text = "Please proceed to the shop to scan the QR code to redeem this reward.",
                    textAlign = TextAlign.Center
                )
                VerticalSpacer(defaultDimensions.large * 2)
                Column(
                    modifier = Modifier.clickable {
                        requestCameraPermission(
                            context,
                            showPermissionDialog,
                            navigator,
                            requestCameraPermissionLauncher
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
                VerticalSpacer(defaultDimensions.large * 3)
                // The manual entry screen gets a new CollectedRewardNavArgs wrapping the same
                // voucher. This screen's recipient is typed only for scanner results.
                TertiaryButton(label = "Input code manually", onClick = {
                    navigator?.navigate(
                        RedeemInputCodeScreenDestination(
                            CollectedRewardNavArgs(
                                args.voucher
                            )
                        )
                    )
                })
            }
        }
    }

    // The dialog is placed after the Scaffold so it is drawn on top of it whenever the flag is
    // true.
    CustomAlertDialog(
        isVisible = showPermissionDialog.value,
        title = "Allow Camera Permission",
        description = "Please allow camera permission to scan QR code.",
        positiveText = "Settings",
        negativeText = "Cancel",
        onClickPositive = {
            showPermissionDialog.value = false
            val intent = Intent(
                ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${context.packageName}")
            )
            context.startActivity(intent)
        },
        onClickNegative = {
            showPermissionDialog.value = false
        },
    )
}

@Preview
@Composable
fun RedeemScanQRScreenPreview() {
    // The voucher uses empty strings and the current time for every date only so the screen can
    // render. No navigators are passed, so taps in the preview navigate nowhere.
    RedeemScanQRScreen(
        CollectedRewardNavArgs(
            voucher = CollectedVoucher(
                id = "",
                code = "",
                name = "",
                description = "",
                isRedeemable = true,
                validFrom = OffsetDateTime.now(),
                validTo = OffsetDateTime.now(),
                usedOn = OffsetDateTime.now(),
                issuedOn = OffsetDateTime.now(),
                imageUrl = "",
                outletCode = emptyList(),
                mallEntity = "",
                kind = CollectedVoucherKindEnum.ACTIVE
            )

        )
    )
}

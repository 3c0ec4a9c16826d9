/*
 * Lists a shop's contact channels as a column of tappable rows and hands each tap to the platform.
 * The phone number is dialled through a tel: URI, the email address goes to sendEmail, and each
 * social or web link is opened by the URI handler. The shop comes from a view model built for the
 * given shopId and is observed as LiveData, so it is null until the first value arrives. Each open
 * call is wrapped in a try/catch that shows a toast instead of letting the failure escape. Inset
 * dividers separate the rows.
 */
package com.norlelio.mall.sunway.screen.shop

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.formatNumberRFC3966
import com.norlelio.mall.sunway.utils.isValidUrl
import com.norlelio.mall.sunway.utils.getNetworkCountryIso
import com.norlelio.mall.sunway.utils.phoneNumber
import com.norlelio.mall.sunway.utils.sendEmail
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Destination
@Composable
fun ShopContactScreen(
    shopId: Int,
    navigator: DestinationsNavigator? = null,
) {

    // The factory carries shopId into the view model. viewModel() returns the instance already
    // held by the current owner, so recomposition does not rebuild it or reload the shop.
    val viewModel: ShopContactViewModel = viewModel(factory = ShopContactFactory(shopId))

    // With no initial value, observeAsState yields null until the LiveData emits, which is why
    // every use below goes through safe calls and falls back to "---", "" or false.
    val shop by viewModel.shop.observeAsState()


    // Used to open the tel: URI and every link row, since each link is passed on as text.
    val uriHandler = LocalUriHandler.current
    // Only sendEmail needs the context, for the Email row.
    val context = LocalContext.current

    Scaffold(topBar = {
        TopNavigationBar(
            screenTitle = shop?.title ?: "---",
            onClickBack = { navigator?.navigateUp() },
        )
    }, containerColor = barley) { paddingValues ->

        Column(modifier = Modifier.padding(top = paddingValues.calculateTopPadding()), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.spacedBy(defaultDimensions.small)) {
            // The row is enabled only when the phone is non-null and non-empty. A null shop or a
            // null phone reaches the elvis and gives false.
            val isEnabled = shop?.phone?.isNotEmpty() ?: false
            FieldButton(
                title = "Contact Number",
                value = shop?.phone?.let {
                    // The stored number is parsed with the network country ISO as its region, then
                    // shown in RFC 3966 form. If parsing or formatting yields null, the row shows
                    // an empty string.
                    phoneNumber(it, getNetworkCountryIso())
                }?.formatNumberRFC3966() ?: "",
                isClickable = true,
                onFieldClick = {
                    shop?.phone?.let {
                        // The tel: URI is built from the raw stored phone value, not from the
                        // formatted text the row displays.
                        val uri = Uri.parse("tel:$it")
                        // Any Exception is caught here, as the link buttons below also catch any
                        // Exception and show a toast.
                        try {
                            // openUri can throw when nothing on the device can handle the URI. The
                            // catch turns that into a toast, so a tap never crashes the screen.
                            uriHandler.openUri(uri.toString())
                        } catch (e: Exception) {
                            showSimpleToast(msg = "An error occurred, failed to call this number.")
                        }
                    }
                },
                isEnabled = isEnabled,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

            // isNullOrEmpty covers a null shop, a null email and an empty email alike, so each of
            // those leaves the row disabled.
            val isEmailEnabled = shop?.email.isNullOrEmpty().not()
            // sendEmail receives the address as a one-element recipient list, with an empty
            // subject and body.
            FieldButton(title = "Email",
                value = shop?.email ?: "",
                isClickable = true,
                onFieldClick = { shop?.email?.let { sendEmail(context, listOf(it), "", "") } },
                isEnabled = isEmailEnabled,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

            // The link is turned into text before the check, so validity is judged on the same
            // string that the click later opens. A null shop or link passes null to isValidUrl.
            val isWhatsappEnabled = shop?.whatsapp?.toString().isValidUrl()
            FieldButton(title = "WhatsApp",
                isClickable = true,
                onFieldClick = {
                    shop?.whatsapp?.let { link ->
                        try {
                            // The click lambda reads shop through the state delegate, so it sees
                            // the value current at tap time, not the value from when the row was
                            // composed.
                            uriHandler.openUri(link.toString())
                        } catch (e: Exception) {
                            showSimpleToast(msg = "An error occurred, failed to launch WhatsApp.")
                        }
                    }
                },
                isEnabled = isWhatsappEnabled,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

            // Follows the WhatsApp row's pattern: validate the text to set the enabled flag, then
            // open it inside a try/catch with a platform-specific toast.
            val isFacebookEnabled = shop?.facebook?.toString().isValidUrl()
            FieldButton(title = "Facebook",
                isClickable = true,
                onFieldClick = {
                    shop?.facebook?.let { link ->
                        try {
                            uriHandler.openUri(link.toString())
                        } catch (e: Exception) {
                            showSimpleToast(msg = "An error occurred, failed to launch Facebook.")
                        }
                    }
                },
                isEnabled = isFacebookEnabled,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

            // Only the check, the field read and the toast text differ between the link rows. A
            // change to the open or error handling has to be repeated in each one.
            val isInstagramEnabled = shop?.instagram?.toString().isValidUrl()
            FieldButton(title = "Instagram",
                isClickable = true,
                onFieldClick = {
                    shop?.instagram?.let { link ->
                        try {
                            uriHandler.openUri(link.toString())
                        } catch (e: Exception) {
                            showSimpleToast(msg = "An error occurred, failed to launch Instagram.")
                        }
                    }
                },
                isEnabled = isInstagramEnabled,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

            val isTiktokEnabled = shop?.tiktok?.toString().isValidUrl()
            FieldButton(title = "TikTok",
                isClickable = true,
                onFieldClick = {
                    shop?.tiktok?.let { link ->
                        try {
                            uriHandler.openUri(link.toString())
                        } catch (e: Exception) {
                            showSimpleToast(msg = "An error occurred, failed to launch TikTok.")
                        }
                    }
                },
                isEnabled = isTiktokEnabled,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

            val isXiaohongshuEnabled = shop?.xiaohongshu?.toString().isValidUrl()
            FieldButton(title = "Xiaohongshu",
                isClickable = true,
                onFieldClick = {
                    shop?.xiaohongshu?.let { link ->
                        try {
                            uriHandler.openUri(link.toString())
                        } catch (e: Exception) {
                            showSimpleToast(msg = "An error occurred, failed to launch Xiao Hong Shu.")
                        }
                    }
                },
                isEnabled = isXiaohongshuEnabled,
            )
            HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

            val isWebEnabled = shop?.website?.toString().isValidUrl()
            FieldButton(title = "Website",
                isClickable = true,
                onFieldClick = {
                    shop?.website?.let { link ->
                        try {
                            uriHandler.openUri(link.toString())
                        } catch (e: Exception) {
                            showSimpleToast(msg = "An error occurred, failed to launch Website.")
                        }
                    }
                },
                isEnabled = isWebEnabled,
            )
            // A divider also follows the last row, so every row, Website included, ends with one.
            HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))
        }
    }
}

@Preview
@Composable
fun ShopContactScreenPreview() {

    // The navigator is left null here, so the back button's safe call does nothing in the preview.
    ShopContactScreen(shopId = 1)
}

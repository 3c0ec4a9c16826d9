/*
 * Shows a scrolling "About Us" page for one mall, selected by `mallCode`. The mall comes from a
 * view model built for that code and is observed as Compose state. Until the LiveData holds a
 * value, most text rows show "---" and the click handlers that check for null do nothing. The
 * address, website, phone, email and Facebook rows hand off to other apps through an intent, the
 * URI handler or utility helpers, and most failures become a toast. An analytics event is logged
 * once when the screen enters composition.
 */
package com.norlelio.mall.sunway.screen.malls

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.openTab
import com.norlelio.mall.sunway.utils.sendEmail
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@Composable
@Destination
fun AboutMallScreen(mallCode: String, navigator: DestinationsNavigator? = null) {
    // The factory carries `mallCode` into the view model, but `viewModel()` only uses the factory
    // when no `AboutMallViewModel` exists yet for the current owner. An existing instance is
    // returned as is.
    val viewModel: AboutMallViewModel = viewModel(factory = AboutMallFactory(mallCode))
    // With no initial value, `observeAsState` yields null until the LiveData emits, so every read
    // of the mall below uses safe calls and fallbacks.
    val mallLiveData by viewModel.mall.observeAsState()
    val scrollState = rememberScrollState()
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current

    // The `Unit` key runs this block once per entry into composition. It logs whatever the mall
    // holds at that moment, which is null if the LiveData has not emitted yet.
    LaunchedEffect(Unit) {
        AnalyticsMe.logAboutMallViewed(mallLiveData)
    }

    // Only the top inner padding is applied below. The bottom inset is left to the scrolling
    // column's own spacers.
    Scaffold(
        topBar = {
            TopNavigationBar(
                "About Us",
                onClickBack = { navigator?.navigateUp() }
            )
        }, containerColor = barley
    ) { innerPadding ->

        Column(
            Modifier
                .padding(top = innerPadding.calculateTopPadding())
                .verticalScroll(scrollState)
        ) {
            // Header block: title, a 16:9 cropped image and the description, all with medium side
            // padding.
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                VerticalSpacer(height = defaultDimensions.small)
                CustomText(mallLiveData?.title ?: "---", textStyle = Font.h1())
                VerticalSpacer(height = defaultDimensions.small)
                // `toString()` is called on a nullable value, so a missing image or mall passes
                // the literal string "null" as the image model.
                CustomAsyncImage(
                    model = mallLiveData?.image.toString(),
                    contentDescription = mallLiveData?.title,
                    modifier = Modifier.aspectRatio(16f / 9),
                    contentScale = ContentScale.Crop
                )
                VerticalSpacer(height = defaultDimensions.small)
                CustomText(mallLiveData?.description ?: "---")
                VerticalSpacer(height = defaultDimensions.medium)
            }
            Column {
                // Business hours are shown as a plain row with no click handler.
                FieldButton(
                    title = mallLiveData?.businessHours ?: "---",
                    isShowingBottomBorder = true
                )

                // `titleMaxLines` set to `Int.MAX_VALUE` lets a long address wrap fully instead of
                // being cut off.
                FieldButton(
                    title = mallLiveData?.address ?: "---",
                    titleMaxLines = Int.MAX_VALUE,
                    isShowingBottomBorder = true,
                    isClickable = true,
                    onFieldClick = {
                        // Opens the mall in a maps app, searched by title and address
                        val gmmIntentUri = "geo:0,0?q=${mallLiveData?.title}, ${mallLiveData?.address}"
                        val mapIntent = Intent(Intent.ACTION_VIEW, Uri.parse(gmmIntentUri))
                        try {
                            // For a title "A" and an address "B", the URI is "geo:0,0?q=A, B". If
                            // the mall is still null, both parts read "null".
                            // `ActivityNotFoundException` is thrown when no installed app handles
                            // `ACTION_VIEW` for that URI.
                            context.startActivity(mapIntent)
                        } catch (e: ActivityNotFoundException) {
                            showSimpleToast("An error occurred, failed to open Maps.")
                        }
                    }
                )
                // The title uses `toString()` rather than a "---" fallback, so a null website is
                // shown as "null". The click does nothing in that case because of the `?.let`.
                FieldButton(
                    title = mallLiveData?.website.toString(),
                    isShowingBottomBorder = true,
                    isClickable = true,
                    onFieldClick = {
                        mallLiveData?.website?.let {
                            try {
                                // Any exception from the `openTab` helper is caught and turned
                                // into a toast.
                                openTab(context, it.toString())
                            } catch (e: Exception) {
                                showSimpleToast("An error occurred, failed to launch Website.")
                            }
                        }
                    }
                )
                VerticalSpacer()
            }
            Column {
                VerticalSpacer()
                CustomText(
                    "Get in touch",
                    textStyle = Font.h3(),
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                )
                VerticalSpacer(height = defaultDimensions.small)
                // The "Call us" row is always shown, but its click only acts when a phone value
                // exists.
                FieldButton(
                    title = "Call us",
                    isShowingBottomBorder = true,
                    isClickable = true,
                    onFieldClick = {
                        if (mallLiveData?.phone != null) {
                            // A phone value of 123 becomes the URI "tel:123", which is handed to
                            // the platform URI handler as a string.
                            val uri = Uri.parse("tel:${mallLiveData?.phone}")
                            // Any exception from openUri becomes a toast instead of
                            // crashing the click.
                            try {
                                uriHandler.openUri(uri.toString())
                            } catch (e: Exception) {
                                showSimpleToast("An error occurred, failed to call this number.")
                            }
                        }
                    }
                )
                // The mall email becomes a single-item recipient list, and both remaining
                // arguments are passed as empty strings. No try/catch surrounds this call.
                FieldButton(
                    title = "Email us",
                    isShowingBottomBorder = true,
                    isClickable = true,
                    onFieldClick = {
                        mallLiveData?.email?.let { sendEmail(context, listOf(it), "", "") }
                    })
                FieldButton(
                    title = "Find us on Facebook",
                    isShowingBottomBorder = true,
                    isClickable = true,
                    onFieldClick = {
                        mallLiveData?.facebook?.let {
                            try {
                                // The Facebook value is opened as a URI through the same handler
                                // as the phone row, with any exception shown as a toast.
                                uriHandler.openUri(it.toString())
                            } catch (e: Exception) {
                                showSimpleToast("An error occurred, failed to launch Facebook.")
                            }
                        }
                    }
                )
                VerticalSpacer()
            }
            // The parking section ends with a divider that separates the contact content from the
            // registration footer.
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                VerticalSpacer()
                CustomText("Parking", textStyle = Font.h3())
                VerticalSpacer(height = defaultDimensions.small)
                CustomText(mallLiveData?.parking ?: "---")
                VerticalSpacer(height = defaultDimensions.large)
                HorizontalDivider()
                VerticalSpacer()
            }
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                VerticalSpacer()
                // The business registration text fills the width so that `TextAlign.Center`
                // centres it across the screen.
                CustomText(
                    mallLiveData?.businessRegistration ?: "---",
                    Font.subtext(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier.fillMaxWidth()
                )
                VerticalSpacer(height = defaultDimensions.large)
            }
        }
    }
}

@Preview
@Composable
fun AboutMallsScreenPreview() {
    // The preview passes only a mall code, so `navigator` is null and the back button does nothing
    // here.
    AboutMallScreen(mallCode = "PYRAMID")
}

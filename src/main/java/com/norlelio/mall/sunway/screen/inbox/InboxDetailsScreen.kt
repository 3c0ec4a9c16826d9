/*
 * Shows a single inbox message taken from the navigation args, with a back-navigating top bar, an
 * optional image, the date, title and body, and a "View" button at the bottom when the message has
 * an action URL. Data flows from args.inbox to the first entry of its content list, and each field
 * is read null-safely so that missing data shows "---" placeholders. When the screen first enters
 * composition it reports the view to analytics, and tapping View hands the action URL to
 * Schemes.processScheme.
 */
package com.norlelio.mall.sunway.screen.inbox

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.core.net.toUri
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.clevertap.android.sdk.inbox.CTInboxMessageContent
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.manager_clevertap.models.formattedDate
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.Schemes
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Both parameters default to null so the preview can call it bare; with no args, every text field
 * shows "---", no image or button appears, and back does nothing.
 */
@Composable
fun InboxDetailsScreen(
    args: InboxDetailsNavArgs? = null,
    navigator: DestinationsNavigator? = null,
) {
    val context: Context = LocalContext.current
    val item: CTInboxMessage? = args?.inbox
    // Only the first content entry is read, and the title, message and action URL all come from
    // it; a null args, message or content list leaves this null.
    val messageContent: CTInboxMessageContent? = item?.inboxMessageContents?.first()

    // The Unit key runs this once when the screen enters composition, not on every recomposition,
    // so a view is logged once per visit.
    LaunchedEffect(Unit) {
        AnalyticsHome.logInboxViewed(args?.inbox)
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Message Detail",
                onClickBack = {
                    navigator?.navigateUp()
                },
            )
        },
        bottomBar = {
            if (!messageContent?.actionUrl.isNullOrEmpty()) {
                Column(
                    modifier =
                        Modifier
                            .background(Color(0xEDE2DBCF))
                            .padding(
                                defaultDimensions.medium,
                            ),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    PrimaryButton(
                        label = "View",
                        onClick = {
                            val uri: Uri? = messageContent?.actionUrl?.toUri()
                            Schemes.processScheme(uri, context)
                        },
                    )
                }
            }
        },
        containerColor = barley,
        content = { values ->
            Column(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(
                            top = values.calculateTopPadding(),
                        ),
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier =
                        Modifier
                            .padding(
                                horizontal = defaultDimensions.medium,
                            ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The spacer sits inside this branch so that no gap is left above the date
                    // when the message has no image.
                    if (!item?.imageUrl.isNullOrEmpty()) {
                        CustomAsyncImage(
                            model = item?.imageUrl,
                            contentDescription = "Inbox image",
                            contentScale = ContentScale.FillWidth,
                        )
                        VerticalSpacer()
                    }

                    CustomText(
                        text =
                            item?.let {
                                // formattedDate is an extension from the CleverTap models package,
                                // used as it stands; the elvis below supplies "---" when there is
                                // no message.
                                item.formattedDate
                            } ?: "---",
                        textStyle = Font.subtext(),
                        color = darkGrey,
                    )
                    // A smaller gap groups the date, title and body tightly under the image.
                    VerticalSpacer(defaultDimensions.extraSmall)
                    CustomText(
                        text = messageContent?.title ?: "---",
                        textStyle = Font.body2(true),
                    )
                    VerticalSpacer(defaultDimensions.extraSmall)
                    CustomText(
                        text = messageContent?.message ?: "---",
                    )
                }
            }
        },
    )
}

@Preview
@Composable
fun InboxDetailsScreenPreview() {
    // With no args or navigator, this renders the placeholder-only layout.
    InboxDetailsScreen()
}

/*
 * Draws the account header for a signed-in user as a vertical stack of bands. The stack is a logo
 * strip, then a profile band with avatar, name, join year and a tappable member QR code, then a
 * loyalty band with three possible states, then two shortcut buttons with count badges, and
 * finally MyAccountSection. All user data comes in as parameters. The only other inputs read are
 * LocalContext, LocalUriHandler and Repository.currentMall, which is used only for analytics. Most
 * taps log an analytics event first and then call the matching callback. The loyalty link instead
 * opens the external app or a store page. Missing profile fields are shown as "---".
 */
package com.norlelio.mall.sunway.screen.account

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.melviren.sunwaymalls.models.BookAmenityHistory
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.Profile
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.isActive
import com.norlelio.mall.sunway.data.manager_crm.models.joinedYear
import com.norlelio.mall.sunway.screen.general.QRCodeScreenType
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.ui.theme.textWhite
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.norlelio.mall.sunway.utils.isGMSAvailable
import com.norlelio.mall.sunway.utils.isHMSAvailable
import com.norlelio.mall.sunway.utils.rememberQrBitmapPainter
import com.norlelio.mall.sunway.utils.showSimpleToast

/**
 * The suppressed lint concerns package-visibility rules for the getLaunchIntentForPackage lookup
 * below. On newer Android versions that lookup can return null for a package that is not visible
 * to this app, which sends the tap down the store-page branch. The two lists feed only the badge
 * counts. Each callback is invoked from a tap and never during composition.
 */
@SuppressLint("QueryPermissionsNeeded")
@Composable
fun AccountLoggedInSection(
    profile: Profile?,
    onClickMyProfile: () -> Unit,
    onClickMyInterests: () -> Unit,
    onClickMallKiddie: () -> Unit,
    onClickCarPlateNumber: () -> Unit,
    onClickNotificationSettings: () -> Unit,
    onClickMyEventTickets: () -> Unit,
    onClickMyBookedAmenities: () -> Unit,
    onClickSignUpSSA: () -> Unit,
    onClickQrCode: (QRCodeScreenType, String) -> Unit,
    amenitiesHistory: List<BookAmenityHistory>,
    eventReservations: List<EventReservation>,
) {

    // Both counts are recomputed on every recomposition from whatever isActive reports per item.
    // They control whether the badges at the shortcut buttons appear at all, since a count of zero
    // hides its badge.
    val activeAmenityCount = amenitiesHistory.count { it.isActive }
    val activeEventCount = eventReservations.count { it.isActive }

    // Composition locals can only be read during composition, so context and uriHandler are
    // captured here for use inside the non-composable click lambda of the loyalty link.
    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current


    Column {
        // Alignment.End pushes the logo to the right edge, leaving the left side free for the
        // avatar that is raised into this strip.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(highlight)
                .padding(horizontal = defaultDimensions.medium, vertical = defaultDimensions.large),
            horizontalAlignment = Alignment.End
        ) {
            Icon(R.drawable.ic_sunway_malls_logo, barley)
        }
        // The two children take weights 7 and 3, so the padded width is split 70/30. For example,
        // 300 dp of remaining width gives 210 dp for the name side and 90 dp for the QR side. The
        // bottom padding adds extraSmall to small.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(barley)
                .padding(horizontal = defaultDimensions.medium)
                .padding(
                    top = defaultDimensions.small,
                    bottom = defaultDimensions.small + defaultDimensions.extraSmall
                ), horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Box(
                modifier = Modifier.weight(7f),
                contentAlignment = Alignment.TopStart

            ) {
                // The negative offset moves the avatar up by 70 dp so that it overlaps the logo
                // strip. Offset does not change the measured position of siblings in this Box,
                // which is why the name column below needs its own top padding to stay clear of
                // the avatar.
                Box(
                    modifier = Modifier.offset(y = -70.dp),
                    contentAlignment = Alignment.BottomEnd
                ) {
                    // The diameter follows screen width. If getScreenWidth() returned 360, the
                    // circle would be 0.267 × 360 ≈ 96.1 dp. aspectRatio keeps it square, and
                    // clipping before the border keeps the 3 dp ring drawn on the circle rather
                    // than on a square.
                    Box(
                        modifier = Modifier
                            .background(pureWhite, CircleShape)
                            .size((getScreenWidth() * 0.267).dp)
                            .aspectRatio(1f)
                            .clip(CircleShape)
                            .border(3.dp, barley, CircleShape),
                        contentAlignment = Alignment.Center
                    ) {
                        Image(
                            painterResource(R.drawable.ic_user),
                            "User"
                        )
                    }
                }


                // The 55 dp top padding places the name and join year under the raised avatar
                // instead of behind it, because both share the TopStart Box.
                Column(
                    modifier = Modifier
                        .padding(top = 55.dp)
                ) {
                    // The name is limited to two lines. When profile or its name is null, the text
                    // shows "---".
                    CustomText(
                        text = profile?.name ?: "---",
                        textStyle = Font.h2(),
                        maxLines = 2
                    )
                    // joinedYear is an extension on Profile. A null profile or a null year both
                    // produce "Member since ---".
                    CustomText(
                        text = "Member since ${profile?.joinedYear ?: "---"}",
                        textStyle = Font.subtext()
                    )
                }

            }
            Column(
                modifier = Modifier.weight(3f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With no profile or memberId, the QR code encodes the literal "---", and the
                // click handler below passes the same fallback string to onClickQrCode.
                val data = profile?.memberId ?: "---"
                // This box uses the same 0.267 width ratio as the avatar. The QR image inside is
                // sized at 0.235, so at a width of 360 a 84.6 dp code sits in a 96.1 dp white
                // tile, leaving about 5.8 dp of margin on each side.
                Box(
                    modifier = Modifier
                        .background(pureWhite, shapes.large)
                        .size((getScreenWidth() * 0.267).dp)
                        .clickable {
                            // The analytics event is logged before navigation, so it is recorded
                            // even if the callback leaves this screen.
                            AnalyticsMe.logAccountQRCodeViewed()
                            onClickQrCode(QRCodeScreenType.SUNWAY_MALLS, profile?.memberId ?: "---")
                        }, contentAlignment = Alignment.Center
                ) {
                    // The painter is built from the same data string that is shown for the member
                    // ID, so the displayed code and the one passed on click always match.
                    val painter = rememberQrBitmapPainter(
                        data = data
                    )
                    Image(
                        painter = painter,
                        contentDescription = "QR Code",
                        modifier = Modifier
                            .size((getScreenWidth() * 0.235).dp),
                        contentScale = ContentScale.FillBounds
                    )
                }
                VerticalSpacer(defaultDimensions.small)
                CustomText(
                    text = "Sunway Malls", textStyle = Font.subtext()
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color(0xFFDAD1C1))
                .padding(horizontal = defaultDimensions.medium, vertical = defaultDimensions.medium),
            verticalAlignment = Alignment.Top
        ) {
            // Any palsError takes priority: the error text replaces the whole band even when a
            // palsCardNo is also present.
            if (profile?.palsError != null) {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.CenterStart
                ) {
                    Column {
                        CustomText(
                            text = "Sunway Super App",
                            textStyle = Font.body2(true)
                        )
                        CustomText(
                            text = "We’re unable to fetch your membership status at this moment. Please check back again.",
                            textStyle = Font.subtext()
                        )
                    }
                }
            } else {
                // A null profile reaches this branch, because palsError is then null, and it shows
                // the sign-up prompt because isNullOrEmpty is true for null. An empty card number
                // is treated the same way.
                if (profile?.palsCardNo.isNullOrEmpty()) {
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.CenterStart
                    ) {
                        Column {
                            CustomText(
                                text = "Join the Sunway Super App",
                                textStyle = Font.body2(true)
                            )
                            CustomText(
                                text = "Enjoy privileges and points at over 1,000 merchants",
                                textStyle = Font.subtext()
                            )
                            VerticalSpacer(defaultDimensions.small)
                            // The button box has a fixed 34 dp height and a width of 0.336 of the
                            // screen width, about 121 dp when getScreenWidth() returns 360.
                            Box(
                                modifier = Modifier
                                    .height(34.dp)
                                    .width((getScreenWidth() * 0.336).dp), contentAlignment = Alignment.TopStart
                            ) {
                                PrimaryButton(
                                    label = "Sign Up",
                                    onClick = { onClickSignUpSSA() },
                                    customTextColor = pureWhite,
                                    paddingValues = PaddingValues(
                                        horizontal = defaultDimensions.medium,
                                        vertical = 0.dp
                                    ),
                                    textStyle = Font.button2()
                                )
                            }
                        }
                    }
                } else {
                    // The icon opens the loyalty card QR screen. Its size is 0.1173 of the screen
                    // width, about 42 dp at 360.
                    Image(
                        painter = painterResource(R.drawable.ic_scan_qr_code),
                        contentDescription = "Scan QR Code",
                        modifier = Modifier
                            .size((getScreenWidth() * 0.1173).dp)
                            .clickable {
                                // The current mall may be null, in which case the call receives a
                                // null argument and still runs before the QR callback.
                                AnalyticsMe.logSunwayPalsQrCodeViewed(
                                    Repository.currentMall.value?.getMallData()
                                )
                                onClickQrCode(
                                    QRCodeScreenType.SUNWAY_SUPER_APP,
                                    profile?.palsCardNo ?: "---"
                                )
                            }
                    )
                    HorizontalSpacer()
                    Column {
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            Column {
                                CustomText(
                                    text = "Sunway Super App ID",
                                    textStyle = Font.subtext(),
                                )
                                VerticalSpacer(defaultDimensions.extraSmall)
                                CustomText(
                                    text = profile?.palsCardNo ?: "---",
                                    textStyle = Font.subtext(true),
                                )
                            }
                            HorizontalSpacer(defaultDimensions.large)
                            Column {
                                CustomText(
                                    text = "Points:",
                                    textStyle = Font.subtext(),
                                )
                                VerticalSpacer(defaultDimensions.extraSmall)
                                // Points go through toBigDecimal before toString for display. A
                                // null profile or null points shows "---".
                                CustomText(
                                    text = profile?.palsPoints?.toBigDecimal()?.toString() ?: "---",
                                    textStyle = Font.subtext(true),
                                )
                            }
                        }
                        VerticalSpacer(defaultDimensions.small)
                        // The whole row, label and icon together, is the tap target for opening
                        // the external app.
                        Row(
                            verticalAlignment = Alignment.Top, modifier = Modifier.clickable {
                                AnalyticsMe.logSunwayPalsViewed(
                                    Repository.currentMall.value?.getMallData()
                                )
                                // Open the Super App if installed, otherwise its store page
                                val launchIntent = context.packageManager?.getLaunchIntentForPackage("com.sunway.sunwaypals")
                                // A launch intent exists only when the package is installed and
                                // visible to this app. In that case the app is started directly
                                // and no store page is opened.
                                if (launchIntent != null)
                                    ContextCompat.startActivity(context, launchIntent, null)
                                else if (isGMSAvailable)
                                    uriHandler.openUri("https://play.google.com/store/apps/details?id=com.sunway.sunwaypals")
                                else if (isHMSAvailable)
                                    uriHandler.openUri("https://appgallery.huawei.com/#/app/C100427303")
                                else
                                    showSimpleToast("Play Store / App Gallery unavailable.")
                            }) {
                            CustomText(
                                text = "Open Sunway Super App",
                                textStyle = Font.subtext(),
                                color = cocoa
                            )
                            HorizontalSpacer(defaultDimensions.extraSmall)
                            Icon(
                                R.drawable.ic_open_external_thin,
                                cocoa
                            )
                        }
                    }
                }
            }

        }
        // This band repeats the profile band's background and padding so the two read as one block
        // around the loyalty band.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(barley)
                .padding(horizontal = defaultDimensions.medium)
                .padding(
                    top = defaultDimensions.small,
                    bottom = defaultDimensions.small + defaultDimensions.extraSmall
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Bottom
        ) {
            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.spacedBy(defaultDimensions.small)
            ) {
                // Each button takes weight 1f, so the two share the inner row's width equally,
                // with a gap of small between them.
                Box(
                    modifier = Modifier
                        .background(highlight, shapes.large)
                        .height(60.dp)
                        .weight(1f)
                        .clip(shapes.large)
                        .clickable { onClickMyBookedAmenities() },
                    contentAlignment = Alignment.Center,
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CustomText(
                            "My Booked Amenities",
                            textStyle = Font.subtext(),
                            color = textWhite
                        )
                        // The badge and its spacer are added only for a non-zero count. With two
                        // active bookings, a 20 dp circle shows "2" after the label.
                        if (activeAmenityCount != 0) {
                            HorizontalSpacer(defaultDimensions.extraSmall)
                            Box(
                                modifier = Modifier
                                    .background(milkTea, CircleShape)
                                    .size(20.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CustomText(activeAmenityCount.toString(), textStyle = Font.subtext())
                            }
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .background(highlight, shapes.large)
                        .height(60.dp)
                        .weight(1f)
                        .clip(shapes.large)
                        .clickable { onClickMyEventTickets() },
                    contentAlignment = Alignment.Center
                ) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        CustomText(
                            "My Event Tickets",
                            textStyle = Font.subtext(),
                            color = textWhite
                        )
                        // The same rule as the amenities badge applies here, driven by
                        // activeEventCount.
                        if (activeEventCount != 0) {
                            HorizontalSpacer(defaultDimensions.extraSmall)
                            Box(
                                modifier = Modifier
                                    .background(milkTea, CircleShape)
                                    .size(20.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                CustomText(activeEventCount.toString(), textStyle = Font.subtext())
                            }
                        }
                    }
                }
            }
        }
        // The account menu receives only its five navigation callbacks. The profile and list data
        // stay in the bands above.
        MyAccountSection(
            onClickMyProfile = onClickMyProfile,
            onClickMyInterests = onClickMyInterests,
            onClickMallKiddie = onClickMallKiddie,
            onClickCarPlateNumber = onClickCarPlateNumber,
            onClickNotificationSettings = onClickNotificationSettings
        )
    }
}


/**
 * With profile null and both lists empty, the preview shows "---" placeholders, a QR code of
 * "---", the sign-up prompt and no badges.
 */
@Preview
@Composable
fun AccountLoggedInSectionPreview() {
    AccountLoggedInSection(
        profile = null,
        onClickMyProfile = {},
        onClickMyInterests = {},
        onClickMallKiddie = {},
        onClickCarPlateNumber = {},
        onClickNotificationSettings = {},
        onClickMyEventTickets = {},
        onClickMyBookedAmenities = {},
        onClickSignUpSSA = {},
        onClickQrCode = {type, data -> },
        amenitiesHistory = listOf(),
        eventReservations = listOf()
    )
}

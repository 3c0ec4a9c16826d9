/*
 * Draws a scrollable "About Us" page with a top bar, a heading, a banner, a paragraph with
 * tappable phone and email spans, and a row for each listed mall. The mall list is read from
 * Repository.malls each time the screen composes. Taps are resolved by finding which string
 * annotation covers the tapped character offset, then dialing, emailing or navigating. Every
 * navigation call goes through a nullable navigator, so the preview can render the screen without
 * one.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.utils.screenWidth
import com.norlelio.mall.sunway.utils.sendEmail
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Registered as a destination on the root graph. The navigator defaults to null so the preview can
 * call this with no arguments, and then back and row taps do nothing.
 */
@RootNavGraph
@Destination
@Composable
fun AboutSunwayMallsScreen(
    navigator: DestinationsNavigator? = null,
) {
    // Only malls whose isListing is exactly true are kept, so a null result is dropped too. If
    // the repository holds no value yet, malls is null and no mall rows are drawn.
    val malls = (Repository.malls.value?.values)?.filter { it.isListing == true }?.toList()

    // Remembered so the scroll position survives recomposition instead of resetting to the top.
    val scrollState = rememberScrollState()

    // Composition locals can only be read in composable scope, so the context and URI handler are
    // captured here for use inside the plain click lambdas below.
    val context = LocalContext.current
    val uiHandler = LocalUriHandler.current

    // Only the Scaffold's top padding is applied, which keeps the content below the top bar.
    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "About Us",
                onClickBack = { navigator?.navigateUp() },
            )
        },
        containerColor = barley
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(top = padding.calculateTopPadding())
                .verticalScroll(scrollState)
        ) {
            // This inner column pads the intro horizontally, while the mall list below stays full
            // width so its rows span the screen.
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                VerticalSpacer(height = defaultDimensions.small)

                CustomText(
                    text = "Northgate Retail",
                    textStyle = Font.h1()
                )

                VerticalSpacer(height = defaultDimensions.small)

                // The height gives a 16:9 box at the padded content width. For example, with
                // screenWidth 360 and medium 16dp, this is (360 - 32) * 9 / 16 = 184.5dp.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(((screenWidth - (defaultDimensions.medium * 2).value) * 9 / 16).dp)
                        .background(pureWhite),
                    contentAlignment = Alignment.Center
                ) {
                    // Centred on a white background, so any space the image leaves inside the 16:9
                    // box shows as white.
                    Image(
                        painter = painterResource(id = R.drawable.im_sunway_malls_banner),
                        contentDescription = "Northgate Retail logo",
                    )
                }

                VerticalSpacer(height = defaultDimensions.small)

                // Built once per composition. The click handler queries this same object, so its
                // annotation ranges match what is drawn.
                val description = buildAnnotatedString {
                    withStyle(
                        style = SpanStyle(
                            fontWeight = FontWeight.Bold
                        )
                    ) {
                        append("With 7 retail developments and a digital mall under its belt, Northgate Retail is gearing to be amongst Malaysia’s largest mall owner-operator. ")
                    }

                    append("The entirety of established malls and pipeline projects currently stand at 7.7 million square feet of nett lettable area. The malls are strategically located in master-planned townships or mixed developments throughout the country\n\n")

                    append("Contact us: ")
                    // The "contact" annotation starts here and covers only the phone number text
                    // appended before the matching pop.
                    pushStringAnnotation(
                        tag = "contact",
                        annotation = "contact",
                    )
                    withStyle(
                        style = SpanStyle(
                            color = cocoa,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append("+603 5550 0100\n")
                    }
                    // Ends the contact annotation. Without it, the range would run on over "Email:
                    // " and the address, and taps there would also dial.
                    pop()

                    append("Email: ")

                    // The "email" annotation covers only the address text appended before the next
                    // pop, so it never overlaps the contact range.
                    pushStringAnnotation(
                        tag = "email",
                        annotation = "email",
                    )
                    withStyle(
                        style = SpanStyle(
                            color = cocoa,
                            textDecoration = TextDecoration.Underline
                        )
                    ) {
                        append("Contact@northgate.example")
                    }
                    pop()
                }

                // The click gives the tapped character offset. Each tag is queried with start and
                // end set to that offset, and at most one of the two ranges can contain it. Taps
                // on plain text match neither range and do nothing.
                CustomText(
                    text = description,
                    onClick = {
                        description.getStringAnnotations(
                            tag = "contact",
                            start = it,
                            end = it,
                        ).firstOrNull()?.let {
                            // openUri throws when no app can handle the tel: URI. The catch turns
                            // that into a toast instead of a crash.
                            try {
                                uiHandler.openUri("tel:+603 5550 0100")
                            } catch (e: Exception) {
                                showSimpleToast("An error occurred, failed to call this number.")
                            }
                        }

                        description.getStringAnnotations(
                            tag = "email",
                            start = it,
                            end = it,
                        ).firstOrNull()?.let {
                            // Delegates to the shared email helper with a single recipient.
                            sendEmail(
                                context,
                                emailList = listOf("contact@northgate.example"),
                                subject = "",
                                body = "",
                            )
                        }
                    }
                )

                VerticalSpacer(height = defaultDimensions.medium)
            }


            // No horizontal padding here, so the FieldButton rows reach the screen edges. Only the
            // heading text is padded.
            Column() {
                VerticalSpacer(height = defaultDimensions.small)

                CustomText(
                    text = "Our Malls",
                    textStyle = Font.h1(),
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                )

                // One row per listed mall, in the order the repository's map returns its values.
                malls?.forEach {
                    // The lambda captures this mall's code, so each row opens its own detail
                    // screen.
                    FieldButton(
                        title = it.title,
                        isClickable = true,
                        onFieldClick = { navigator?.navigate(AboutMallScreenDestination(it.code)) }
                    )
                }

                // The large spacer leaves room below the last row when the page is scrolled to the
                // end.
                VerticalSpacer(height = defaultDimensions.large)
            }
        }
    }
}

@Preview
@Composable
fun AboutSunwayMallsScreenPreview() {
    // Called with no navigator, so the screen renders but none of its navigation runs.
    AboutSunwayMallsScreen()
}

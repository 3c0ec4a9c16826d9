/*
 * Builds the Compose screen that lists a member's registered children and introduces the kids'
 * club memberships. On first composition it logs an analytics view and asks `KiddiesViewModel` to
 * load the children. The screen then observes the view model's LiveData for the children map and
 * the refresh flag. A `Scaffold` holds a back-navigating top bar and a bottom bar whose add button
 * is disabled once four children exist. Swipe-to-refresh reloads the children and toasts a
 * failure. The scrollable body shows active memberships, perks, requirements and one intro card
 * per `MembershipTierEnum` constant.
 */
package com.norlelio.mall.sunway.screen.kiddie

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.material3.Scaffold
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melviren.sunwaymalls.models.MembershipTierEnum
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_crm.models.mallObj
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.AddKiddieNameScreenDestination
import com.norlelio.mall.sunway.screen.destinations.KiddieProfileScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.openTab
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigator is nullable so the preview can call this with no arguments; with null, the back,
 * add-child and profile taps do nothing because every navigation call uses a safe call.
 */
@DialogNavGraph
@Composable
fun KiddiesScreen(
    navigator: DestinationsNavigator? = null
) {
    // `viewModel()` returns the instance held by the nearest ViewModelStoreOwner, so the same view
    // model survives recomposition and configuration changes.
    val vm = viewModel<KiddiesViewModel>()
    // This is null until the LiveData first emits, so every later use guards with `orEmpty`,
    // `isNullOrEmpty` or a safe call.
    val kiddies by vm.getKiddies().observeAsState()
    val isRefreshing by vm.isRefreshing.observeAsState()
    val malls by vm.getMalls().observeAsState()
    // One intro card is drawn per enum constant, in declaration order.
    val membershipTiers = MembershipTierEnum.values().toList()
    // A null map counts as zero children. For example, 3 children gives false and the add button
    // stays enabled, while 4 or more gives true.
    val isMaxKiddiesReached = kiddies.orEmpty().size >= 4

    val scrollState = rememberScrollState()
    val context = LocalContext.current

    // The first line is indented 8sp for the bullet, and wrapped lines start at 23sp so they line
    // up under the text that follows the bullet and tabs.
    val annotatedStringStyle = ParagraphStyle(textIndent = TextIndent(8.sp, 23.sp))

    // Keyed on Unit, so this runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        // When no current mall is set, the mall argument passed is null.
        AnalyticsHome.logKiddiesViewed(mall = Repository.currentMall.value?.getMallData())
        // The callback is empty, so a failed initial load shows no toast; only the pull-to-refresh
        // path below reports failures.
        vm.getKiddies {}
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Sunway Malls Kiddie",
                onClickBack = { navigator?.navigateUp() },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(Color(0xEDE2DBCF))
                    .padding(defaultDimensions.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Disabling the button at the limit stops the add-child flow from being opened
                // from this screen once four children exist.
                PrimaryButton(
                    label = "ADD A CHILD",
                    onClick = { navigator?.navigate(AddKiddieNameScreenDestination()) },
                    isEnabled = !isMaxKiddiesReached
                )
                // This text is shown only at the limit, so the user knows why the button is
                // disabled.
                if (isMaxKiddiesReached) {
                    VerticalSpacer(defaultDimensions.small)
                    CustomText("You may only add a maximum of 4 children under an adult.", textStyle = Font.subtext(), color = darkGrey)
                    VerticalSpacer(defaultDimensions.small)
                }
            }
        },
        containerColor = barley
    ) {
        // The state is rebuilt from `isRefreshing` on each recomposition; null is read as false,
        // so the indicator stays hidden until the view model emits a value.
        SwipeRefresh(
            state = SwipeRefreshState(isRefreshing ?: false),
            onRefresh = {
                vm.getKiddies { outcome ->
                    if (outcome is Outcome.Failure) showSimpleToast(outcome.message)
                }
            },
            modifier = Modifier.padding(top = it.calculateTopPadding())
        ) {
            // The outer column makes the whole body scroll as one.
            Column(
                modifier = Modifier.verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    modifier = Modifier.padding(defaultDimensions.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    CustomText(
                        text = "Introducing Sunway Malls Kiddie, a fantastic membership designed for children aged 12 and below.",
                    )

                    VerticalSpacer()

                    HorizontalDivider()

                    VerticalSpacer()

                    // The active-membership section is skipped when the map is null or empty.
                    if (!kiddies.isNullOrEmpty()) {
                        CustomText(
                            text = "Active membership:",
                            textStyle = Font.body2(true)
                        )

                        VerticalSpacer(defaultDimensions.small)

                        // Entries are iterated by value; tapping one opens the profile screen with
                        // that child passed as a navigation argument.
                        kiddies?.values?.forEach { kiddie ->
                            ActiveKiddie(kiddie) {
                                navigator?.navigate(KiddieProfileScreenDestination(KiddieProfileNavArgs(kiddie)))
                            }
                            VerticalSpacer(defaultDimensions.small)
                        }

                        VerticalSpacer()
                    }

                    CustomText(
                        text = "Membership Perks:",
                        textStyle = Font.body2(true)
                    )

                    VerticalSpacer(defaultDimensions.small)

                    // A bullet character and two tabs come before the text. Combined with the
                    // paragraph indent, this makes wrapped lines align under the text rather than
                    // under the bullet.
                    CustomText(
                        text = buildAnnotatedString {
                            withStyle(annotatedStringStyle) {
                                append('•')
                                append("\t\t")
                                append("Invitation to special events and activities.")
                            }
                        }
                    )

                    VerticalSpacer(defaultDimensions.extraSmall)

                    CustomText(
                        text = buildAnnotatedString {
                            withStyle(annotatedStringStyle) {
                                append('•')
                                append("\t\t")
                                append("Gain access to all kids' clubs offered by Sunway Malls: Leo Cubs, Velokiddie, and Putra Jr Club.")
                            }
                        }
                    )

                    VerticalSpacer()

                    CustomText(
                        text = "Requirements:",
                        textStyle = Font.body2(true)
                    )

                    VerticalSpacer(defaultDimensions.small)

                    CustomText(
                        text = buildAnnotatedString {
                            withStyle(annotatedStringStyle) {
                                append('•')
                                append("\t\t")
                                append("Children aged 12 and below.")
                            }
                        }
                    )

                    VerticalSpacer(defaultDimensions.extraSmall)

                    CustomText(
                        text = buildAnnotatedString {
                            withStyle(annotatedStringStyle) {
                                append('•')
                                append("\t\t")
                                append("A maximum of 4 kids per adult account.")
                            }
                        }
                    )

                    VerticalSpacer()

                    HorizontalDivider()

                    VerticalSpacer()

                    CustomText("All of Our Kids’ Clubs", textStyle = Font.body2(true))

                    VerticalSpacer()

                    // `mallObj` may be null. The title and description then show "---", the banner
                    // URL is empty, and "learn more" does nothing when `kiddieUrl` is null.
                    membershipTiers.forEach { mallArg ->
                        val mallObj = mallArg.mallObj
                        KiddieIntroCard(
                            title = mallObj?.kiddieTitle ?: "---",
                            bannerUrl = mallObj?.kiddieBanner?.toString() ?: "",
                            description = mallObj?.kiddieDescription ?: "---",
                            onClickLearnMore = {
                                mallObj?.kiddieUrl?.let { openTab(context, it.toString()) }
                            }
                        )

                        VerticalSpacer()
                    }

                    // This adds the Scaffold's bottom padding as trailing space, so the last card
                    // can scroll clear of the bottom bar instead of sitting underneath it.
                    VerticalSpacer(it.calculateBottomPadding())

                    // This adds extra breathing room after the bottom inset.
                    VerticalSpacer(defaultDimensions.medium)
                }
            }
        }
    }
}

/**
 * The preview passes no navigator, so all navigation taps are no-ops in it.
 */
@Preview(name = "KiddiesScreen", showSystemUi = true, showBackground = true)
@Composable
fun KiddiesScreenPreview() = KiddiesScreen()

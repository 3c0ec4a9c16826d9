/*
 * Shows one contest received through navigation arguments and lets the user take part in it. On
 * first composition it logs a contest-viewed analytics event with the current mall's data, then
 * asks the view model for the contest status. Login state is observed from the view model and
 * decides where the bottom "Participate Now" button leads. The scrollable body shows the image,
 * date, title, mall row, description and an optional terms entry, and any missing value shows as
 * "---". All navigation goes through the nullable navigator, so taps do nothing when it is absent,
 * as in the preview.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.Contest
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.mallObj
import com.norlelio.mall.sunway.data.manager_cms.models.mallType
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ContestQuestionScreenDestination
import com.norlelio.mall.sunway.screen.destinations.TermsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WelcomeScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.openTab
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Navigation arguments are built from ContestDetailsNavArgs through the navArgsDelegate, and the
 * screen belongs to the graph marked by DialogNavGraph.
 */
@DialogNavGraph
@Destination(navArgsDelegate = ContestDetailsNavArgs::class)
@Composable
fun ContestDetailsScreen(
    args: ContestDetailsNavArgs,
    navigator: DestinationsNavigator? = null,
) {

    val contest: Contest? = args.contest
    val model: ContestDetailsViewModel = viewModel()
    // The observed value stays null until the view model's LiveData emits, which is why the button
    // compares it with == true; a tap before the first value goes to the welcome screen.
    val isLoggedIn by model.isLoggedIn().observeAsState()
    val scrollState = rememberScrollState()
    val context = LocalContext.current

    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition.
    // The mall passed to analytics is whatever Repository.currentMall holds at that moment and may
    // be null.
    LaunchedEffect(Unit) {
        AnalyticsHome.logContestViewed((Repository.currentMall.value)?.getMallData(), contest)

        // Runs after the analytics call in the same coroutine.
        model.getContestStatus()
    }

    Scaffold(

        topBar = {
            TopNavigationBar(
                "Contest Details",
                { navigator?.navigateUp() },
                scrollState = scrollState,
            )
        },
        bottomBar = {
            Column(
                Modifier.background(Color(0xEDE2DBCF)).padding(defaultDimensions.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Example: a logged-in user on a contest with no form link goes to the question
                // screen, one with a link gets it opened by openTab, and a logged-out user goes to
                // the welcome screen.
                PrimaryButton("Participate Now", {
                    if (isLoggedIn == true){
                        // If the user is logged in but no contest was passed, the tap does
                        // nothing.
                        if (contest != null) {
                            if (contest.participationFormLink == null){
                                // The same contest is wrapped in fresh nav args so the question
                                // screen receives it the same way this screen did.
                                navigator?.navigate(ContestQuestionScreenDestination(ContestDetailsNavArgs(contest = contest)))
                            }else{
                                openTab(context, contest.participationFormLink.toString())
                            }
                        }
                    } else {
                       navigator?.navigate(WelcomeScreenDestination)
                    }
                })
            }
        },
        containerColor = barley
    ) { paddingValue ->

        Column(
            modifier = Modifier.padding(top = paddingValue.calculateTopPadding()).verticalScroll(scrollState),
            horizontalAlignment = Alignment.Start
        ) {
            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium), horizontalAlignment = Alignment.Start) {
                // The image is forced square by aspectRatio(1f). For a null image, toString()
                // gives the text "null", and that text is what the image component receives.
                CustomAsyncImage(
                    modifier = Modifier.aspectRatio(1f),
                    model = contest?.image.toString(),
                    contentDescription = contest?.title,
                    contentScale = ContentScale.FillWidth
                )
                VerticalSpacer()
                CustomText(contest?.formattedDate?:"---", textStyle = Font.subtext())
                VerticalSpacer()
                CustomText(contest?.title?:"---", textStyle = Font.h3())
                VerticalSpacer()
            }

            // The mall row only navigates when the contest has a mallType, and it passes that
            // type's value to the About Mall screen.
            FieldButton(
                title = contest?.mallObj?.title ?: "---",
                leadingIconResId = R.drawable.ic_location,
                isClickable = true,
                onFieldClick = {
                    contest?.mallType?.let { navigator?.navigate(AboutMallScreenDestination(it.value)) }
                }
            )

            Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                HorizontalDivider()
            }

            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium), horizontalAlignment = Alignment.Start) {
                VerticalSpacer()
                CustomLongText(text = contest?.description?:"---", isExpandable = false)
                VerticalSpacer()
            }

            // The == true check covers both a null contest and a null term, so the terms block
            // appears only for a non-empty term. The smart cast also lets the click handler read
            // contest.term directly.
            if (contest?.term?.isNotEmpty() == true) {
                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                )

                FieldButton(
                    title = "Terms and Conditions",
                    isClickable = true,
                    onFieldClick = {
                        navigator?.navigate(TermsScreenDestination(terms = contest.term))
                    }
                )

                HorizontalDivider(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium)
                )
                VerticalSpacer()
            }


            // The content column applies only the scaffold's top padding. These two spacers add a
            // margin and the bottom bar's height so the last content can scroll clear of the
            // button.
            VerticalSpacer(height = defaultDimensions.medium)

            VerticalSpacer(height = paddingValue.calculateBottomPadding())

        }
    }
}

@Preview
@Composable
fun ContestDetailScreenPreview() {
    // Built with default args and no navigator, so its taps have no effect.
    ContestDetailsScreen(args = ContestDetailsNavArgs())
}

/*
 * Shows one journey's details and its activity checklist, backed by a JourneyDetailsViewModel
 * created for the journey id from the navigation arguments. The screen observes the view model's
 * LiveData for the loading flag, the journey, the task-done status and the login state, and
 * recomposes on each emission. On first composition it logs an analytics view and requests the
 * task-done status, which drives the Redeem button, the counts and the collected marks. Redeem
 * opens the QR scan screen, and its result returns through the recipient, which stores the code
 * and calls completeJourneyTask with an outcome handler. Row taps use action objects that receive
 * the navigator and the journey State object rather than a copied journey value.
 */
package com.norlelio.mall.sunway.screen.journey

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
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.Journey
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getFormattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallObj
import com.norlelio.mall.sunway.data.manager_cms.models.isMultipleLocation
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.JourneyScanQRScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.cocoa
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.Font
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient
import java.net.URI
import java.time.OffsetDateTime

@DialogNavGraph
@Destination
@Composable
fun JourneyDetailsScreen(
    args: JourneyDetailsNavArgs,
    navigator: DestinationsNavigator? = null,
    recipient: ResultRecipient<JourneyScanQRScreenDestination, JourneyScanQRNavResultsArgs>? = null,
) {
    // viewModel() without a key keeps one instance per class in the owner's store, so this factory
    // and its id are used only when no instance exists there yet.
    val viewModel: JourneyDetailsViewModel = viewModel(
        factory = JourneyDetailsFactory(args.journey.id)
    )

    val isLoading by viewModel.isLoading.observeAsState()
    // The State object is kept alongside the delegated value below so it can be handed to the
    // action objects and the outcome handler.
    val journeyState = viewModel.journey.observeAsState()
    val journey by journeyState
    val taskDones by viewModel.journeyTaskDoneStatus.observeAsState()
    // Left as a State rather than delegated, because it is passed whole to OpenScanOrWelcomeAction
    // for each activity row.
    val isLoggedIn = viewModel.isLoggedIn.observeAsState()

    // Handles the result sent back by JourneyScanQRScreen. A cancelled scan changes nothing. A
    // returned value completes the task and then opens the success screen.
    recipient?.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {
            }
            is NavResult.Value -> {
                viewModel.code.value = result.value.code
                // The success type comes from the scan flow and the returned task status.
                viewModel.completeJourneyTask(JourneyOutcomeHandler(result, args, navigator, journeyState))
            }
        }
    }

    val scrollState = rememberScrollState()

    // Both counts fall back to 0 while the status is unloaded, but the texts below show "---" in
    // that case, so the fallback never appears in them.
    val availableCountToday = taskDones?.completedJourneyToday ?: 0
    val availableCountAllTime = taskDones?.completedJourneyAllTime ?: 0
    // -1 means there is no limit
    val totalDailyLimit = journey?.maxRedemptionPerPersonPerDay ?: 0
    // A null journey gives a limit of 0, so with a loaded status and no journey the text reads
    // "out of 0".
    val totalLimitAllTime = journey?.maxRedemptionPerPerson ?: 0

    // The "out of N " part is dropped when the limit is -1. With 2 done and a limit of 3 this
    // gives "You’ve participated 2 out of 3 journeys today."; with a limit of -1 it gives "You’ve
    // participated 2 journeys today."
    val availableCountTodayText = if(taskDones == null) "---" else "You’ve participated $availableCountToday ${
        "out of $totalDailyLimit ".takeIf { 
            totalDailyLimit != -1
        } ?: ""
    }journeys today."
    // Same rule as the daily text, using the all-time count and all-time limit.
    val availableCountAllTimeText = if(taskDones == null) "---" else "You’ve participated $availableCountAllTime ${
        "out of $totalLimitAllTime ".takeIf { 
            totalLimitAllTime != -1
        } ?: ""
    }journeys all-time."

    // Keyed on Unit, this runs once while the screen stays in composition. The journey is read
    // when the effect starts and may still be null, and a later load does not log again.
    LaunchedEffect(Unit) {
        AnalyticsHome.logJourneyViewed(
            mall = Repository.currentMall.value?.getMallData(),
            journey = journey
        )
        // This request fills taskDones. Until it returns, Redeem stays disabled and both count
        // texts show "---".
        viewModel.requestJourneyTaskDoneStatus()
    }
    
    // The bottom bar stays fixed outside the scrolling content, so Redeem and any constraint error
    // remain visible at all times.
    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Journey Details",
                onClickBack = NavigateUpAction(navigator),
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(color = Color(0xEDE2DBCF))
                    .padding(all = defaultDimensions.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                /** Bottom Action **/
                PrimaryButton(
                    label = "Redeem",
                    onClick = OpenJourneyScanQrAction(navigator, args),
                    isEnabled = taskDones?.redeemable ?: false,
                    isLoading = isLoading ?: false,
                )
                // An error that is null or empty renders nothing, including the spacers around it.
                taskDones?.constraintsError?.let {
                    if(it.isNotEmpty()) {
                        VerticalSpacer(height = defaultDimensions.small)
                        CustomText(
                            text = taskDones?.constraintsError ?: "---",
                            textStyle = Font.subtext(),
                            color = cocoa
                        )
                        VerticalSpacer(height = defaultDimensions.small)
                    }
                }
            }
        },
        containerColor = barley,
    ) {
        // Only the top inner padding is applied here; the bottom padding is added as a trailing
        // spacer so the last rows can scroll clear of the bottom bar.
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .verticalScroll(state = scrollState)
        ) {
            /** Header **/
            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                /** Image **/
                CustomAsyncImage(
                    model = journey?.image.toString(),
                    contentDescription = journey?.title,
                    modifier = Modifier.aspectRatio(ratio = 1f),
                    contentScale = ContentScale.Crop,
                )
                VerticalSpacer()
                /** Date **/
                CustomText(
                    text = journey?.getFormattedDate() ?: "---",
                    textStyle = Font.subtext(),
                )
                VerticalSpacer()
                /** Title **/
                CustomText(
                    text = journey?.title ?: "---",
                    textStyle = Font.h3(),
                )
                VerticalSpacer()
            }
            /** Mall **/
            FieldButton(
                title = journey?.getMallObj()?.title ?: "---",
                isClickable = true,
                leadingIconResId = R.drawable.ic_location,
                onFieldClick = OpenAboutMallAction(journeyState, navigator),
            )
            Box(
                modifier = Modifier.padding(
                    horizontal = defaultDimensions.medium
                )
            ) {
                HorizontalDivider()
            }
            // The Venue and Go Now rows both read the first entry, which is the only one when the
            // size is 1. A null journey or null list skips this block.
            if(journey?.getLocationsObj()?.size == 1) {
                /** Specific Shop **/
                FieldButton(
                    title = "Venue",
                    value = journey?.getLocationsObj()?.firstOrNull()?.title ?: "---",
                    isClickable = true,
                    leadingIconResId = R.drawable.ic_shop,
                    onFieldClick = OpenFirstShopAction(journeyState, navigator),
                )
                // The padded Box insets the divider to line up with the text columns above and
                // below it.
                Box(
                    modifier = Modifier.padding(
                        horizontal = defaultDimensions.medium
                    )
                ) {
                    HorizontalDivider()
                }
                FieldButton(
                    title = "Go Now",
                    value = journey?.getLocationsObj()?.firstOrNull()?.venue ?: "---",
                    isClickable = true,
                    leadingIconResId = R.drawable.ic_navigate,
                    onFieldClick = LaunchMapAction(journeyState, navigator),
                )
                Box(
                    modifier = Modifier.padding(
                        horizontal = defaultDimensions.medium
                    )
                ) {
                    HorizontalDivider()
                }
            }
            // A journey with several locations gets a single "All Locations" entry that opens the
            // list of locations.
            if(journey?.isMultipleLocation() == true) {
                /** All Locations **/
                FieldButton(
                    title = "Venue",
                    value = "All Locations",
                    isClickable = true,
                    leadingIconResId = R.drawable.ic_shop,
                    onFieldClick = OpenMultipleLocationsAction(journeyState, navigator),
                )
                Box(
                    modifier = Modifier.padding(
                        horizontal = defaultDimensions.medium
                    )
                ) {
                    HorizontalDivider()
                }
            }
            /** Description **/
            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                VerticalSpacer()
                CustomLongText(
                    text = journey?.description ?: "---"
                )
                VerticalSpacer()
            }
            /** Terms **/
            if(journey?.term?.isNotEmpty() == true) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        horizontal = defaultDimensions.medium
                    )
                )
                FieldButton(
                    title = "Terms and Conditions",
                    isClickable = true,
                    onFieldClick = OpenTermsAction(navigator, journeyState)
                )
            }
            // This divider is drawn whether or not the terms row is present, so it closes off the
            // location and terms area.
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = defaultDimensions.medium
                )
            )
            VerticalSpacer()
            /** Completion Count **/
            Column(
                modifier = Modifier.padding(horizontal = defaultDimensions.medium)
            ) {
                CustomText(
                    text = "Complete the journey",
                    textStyle = Font.body1(isBold = true),
                )
                VerticalSpacer(height = defaultDimensions.extraSmall)
                CustomText(
                    text = "Redeem a reward when you complete the journey by completing the activities below.",
                )
                // The two count lines below come from the texts built near the top. They update
                // when the status LiveData emits.
                VerticalSpacer(height = defaultDimensions.small)
                CustomText(
                    text = availableCountTodayText,
                    textStyle = Font.subtext(),
                    color = darkGrey
                )
                VerticalSpacer(height = defaultDimensions.extraSmall)
                CustomText(
                    text = availableCountAllTimeText,
                    textStyle = Font.subtext(),
                    color = darkGrey
                )
                /** Activities List **/
                VerticalSpacer()
                // Each task's collected mark comes from the status entry whose task field equals
                // the task's id. A null status or no matching entry shows it as not collected.
                // Every row gets the same click action, built from the arguments and not from the
                // task.
                journey?.tasks?.forEach {
                    ActivityCardItem(
                        title = it.title,
                        isCollected = taskDones?.tasks?.firstOrNull { task ->
                            task.task == it.id
                        }?.done ?: false,
                        // A logged-out user goes to Welcome; otherwise the ACTIVITY scan flow
                        // opens, keyed on the journey from the arguments.
                        onClickCollect = OpenScanOrWelcomeAction(navigator, args, isLoggedIn)
                    )
                    VerticalSpacer()
                }
            }
            // This replaces the bottom padding left off the Column, giving scroll room equal to
            // the bottom bar's height.
            VerticalSpacer(height = it.calculateBottomPadding())
        }
    }
}

@Preview
@Composable
fun JourneyDetailScreenPreview() {
    // The sample journey has empty text and a URI built from an empty string, with all dates set
    // to the current time, and no tasks or locations.
    val journey = Journey(
        id = 1,
        tasks = listOf(),
        displayAt = OffsetDateTime.now(),
        startAt = OffsetDateTime.now(),
        endAt = OffsetDateTime.now(),
        title = "",
        image = URI(""),
        mall = 1,
        description = "",
        term = "",
        maxRedemptionPerPersonPerDay = 1,
        maxRedemptionPerPerson = 1,
        locations = listOf(),
    )

    // Navigator and recipient default to null here, so no results are handled and the action
    // objects receive a null navigator.
    JourneyDetailsScreen(
        args = JourneyDetailsNavArgs(
            journey = journey
        ),
    )
}

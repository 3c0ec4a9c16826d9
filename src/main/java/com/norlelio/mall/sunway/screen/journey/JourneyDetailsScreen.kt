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
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.isMultipleLocation
import com.norlelio.mall.sunway.data.manager_cms.models.locationsObj
import com.norlelio.mall.sunway.data.manager_cms.models.mallObj
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.ComingSoonScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyDetailsCompletedScreenDestination
import com.norlelio.mall.sunway.screen.destinations.JourneyScanQRScreenDestination
import com.norlelio.mall.sunway.screen.destinations.LoginScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MapLocationDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MapSearchLocationScreenDestination
import com.norlelio.mall.sunway.screen.destinations.QRScanProcessScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.WebViewScreenDestination
import com.norlelio.mall.sunway.screen.map.MapSearchLocationNavArgs
import com.norlelio.mall.sunway.screen.qr.QRScanProcessType
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.Barley
import com.norlelio.mall.sunway.ui.theme.Cocoa
import com.norlelio.mall.sunway.ui.theme.DarkGrey
import com.norlelio.mall.sunway.ui.theme.DefaultDimensions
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
    // The factory is keyed on the journey id from the arguments. viewModel() reuses an existing
    // instance for the same owner, so the factory only takes effect when the view model is first
    // created.
    val viewModel: JourneyDetailsViewModel = viewModel(
        factory = JourneyDetailsFactory(args.journey.id)
    )

    val isLoading by viewModel.isLoading.observeAsState()
    val journey by viewModel.journey.observeAsState()
    val mall by viewModel.currentMall.observeAsState()
    val taskDones by viewModel.journeyTaskDoneStatus.observeAsState()
    val isLoggedIn by viewModel.isLoggedIn.observeAsState()

    // Handles the result sent back by JourneyScanQRScreen. A cancelled scan changes nothing. A
    // returned value completes the task and then opens the completed screen.
    recipient?.onNavResult { result ->
        when (result) {
            is NavResult.Canceled -> {
            }
            is NavResult.Value -> {
                // The scanned code goes to the view model through viewModel.code rather than as an
                // argument, so it is set before completeJourneyTask is called.
                viewModel.code.value = result.value.code
                // The completed screen takes its task status from the scan result, not from
                // taskDones. It falls back to the journey passed in the arguments if the loaded
                // journey is still null.
                viewModel.completeJourneyTask { _, _ ->
                    navigator?.navigate(
                        JourneyDetailsCompletedScreenDestination(
                            args = JourneyDetailsCompletedNavArgs(
                                journeyTaskDonesStatus = result.value.journeyTaskDonesStatus,
                                journey = journey ?: args.journey,
                            )
                        )
                    )
                }
            }
        }
    }

    val scrollState = rememberScrollState()

    // Both counts read 0 until the task status has loaded.
    val availableCountToday = taskDones?.completedJourneyToday ?: 0
    val availableCountAllTime = taskDones?.completedJourneyAllTime ?: 0
    // -1 means there is no limit
    val totalDailyLimit = journey?.maxRedemptionPerPersonPerDay ?: 0
    // As with the daily limit, -1 means there is no all-time limit, and 0 is used while the
    // journey is null.
    val totalLimitAllTime = journey?.maxRedemptionPerPerson ?: 0

    // Shows "---" until the task status loads. With 2 done and a limit of 3 this reads "You’ve
    // participated 2 out of 3 journeys today." With a limit of -1 the "out of" part is dropped,
    // giving "You’ve participated 2 journeys today." The inserted part keeps its own trailing
    // space so "journeys" stays separated.
    val availableCountTodayText = if(taskDones == null) "---" else "You’ve participated $availableCountToday ${
        "out of $totalDailyLimit ".takeIf { 
            totalDailyLimit != -1
        } ?: ""
    }journeys today."
    // Built the same way as the daily text, using the all-time count and limit.
    val availableCountAllTimeText = if(taskDones == null) "---" else "You’ve participated $availableCountAllTime ${
        "out of $totalLimitAllTime ".takeIf { 
            totalLimitAllTime != -1
        } ?: ""
    }journeys all-time."

    // Keyed on Unit, so this runs once when the screen enters composition and not on later
    // recompositions. The journey logged is whatever value is observed at that moment.
    LaunchedEffect(Unit) {
        AnalyticsHome.logJourneyViewed(
            mall = Repository.currentMall.value?.getMallData(),
            journey = journey
        )
        viewModel.getJourneyTaskDoneStatus()
    }
    
    Scaffold(
        topBar = {
            TopNavigationBar(
                title = "Journey Details",
                onBackClick = {
                    navigator?.popBackStack()
                },
            )
        },
        bottomBar = {
            Column(
                modifier = Modifier
                    .background(color = Color(0xEDE2DBCF))
                    .padding(all = DefaultDimensions.medium),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                /** Bottom Action **/
                PrimaryButton(
                    text = "Redeem",
                    onClick = {
                        navigator?.navigate(
                            direction = QRScanProcessScreenDestination(
                                type = QRScanProcessType.Journey(
                                    journeyId = args.journey.id,
                                ),
                            ),
                        )
                    },
                    enabled = taskDones?.redeemable ?: false,
                    isLoading = isLoading ?: false,
                )
                // The error line and its spacers appear only when constraintsError is non-null and
                // not empty.
                taskDones?.constraintsError?.let {
                    if(it.isNotEmpty()) {
                        VerticalSpacer(size = DefaultDimensions.small)
                        CustomText(
                            text = taskDones?.constraintsError ?: "---",
                            fontData = Font.subtext(),
                            color = cocoa
                        )
                        VerticalSpacer(size = DefaultDimensions.small)
                    }
                }
            }
        },
        containerColor = barley,
    ) {
        // Only the top inset is applied as padding. The bottom inset is added as a trailing
        // spacer, so the last items can scroll clear of the bottom bar.
        Column(
            modifier = Modifier
                .padding(top = it.calculateTopPadding())
                .verticalScroll(state = scrollState)
        ) {
            /** Header **/
            Column(
                modifier = Modifier.padding(horizontal = DefaultDimensions.medium)
            ) {
                /** Image **/
                CustomAsyncImage(
                    url = journey?.image.toString(),
                    contentDescription = journey?.title,
                    modifier = Modifier.aspectRatio(ratio = 1f),
                    contentScale = ContentScale.Crop,
                    shouldCache = true,
                )
                VerticalSpacer()
                /** Date **/
                CustomText(
                    text = journey?.formattedDate ?: "---",
                    fontData = Font.subtext(),
                )
                VerticalSpacer()
                /** Title **/
                CustomText(
                    text = journey?.title ?: "---",
                    fontData = Font.h3(),
                )
                VerticalSpacer()
            }
            /** Mall **/
            FieldButton(
                title = journey?.mallObj?.title ?: "---",
                iconEnd = R.drawable.ic_location,
                enabled = true,
                onClick = {
                    if(journey?.isSingleMall == true) {
                        // For a single-mall journey, the mall id comes from the first location. It
                        // is null when the journey has no locations.
                        navigator?.navigate(
                            direction = ComingSoonScreenDestination(
                                mallId = journey?.locationsObj?.firstOrNull()?.mall
                            ))
                    } else {
                        // Any journey that is not single-mall opens the location search, filtered
                        // by this journey.
                        navigator?.navigate(
                            direction = MapSearchLocationScreenDestination(
                                args = MapSearchLocationNavArgs(
                                    journey = journey
                                )
                            )
                        )
                    }
                },
            )
            Box(
                modifier = Modifier.padding(
                    horizontal = DefaultDimensions.medium
                )
            ) {
                HorizontalDivider()
            }
            // A journey with exactly one location shows its venue and a Go Now entry. With no
            // locations this block is skipped.
            if(journey?.locationsObj?.size == 1) {
                /** Specific Shop **/
                FieldButton(
                    title = "Venue",
                    value = journey?.locationsObj?.firstOrNull()?.title ?: "---",
                    iconEnd = R.drawable.ic_shop,
                    enabled = true,
                    onClick = {
                        journey?.locationsObj?.firstOrNull()?.let {
                            navigator?.navigate(
                                direction = ShopDetailsScreenDestination(
                                    location = it,
                                    isAvailableDetailsPage = false,
                                    isBackToMapLocationDetails = false,
                                )
                            )
                        }
                    },
                )
                Box(
                    modifier = Modifier.padding(
                        horizontal = DefaultDimensions.medium
                    )
                ) {
                    HorizontalDivider()
                }
                FieldButton(
                    title = "Go Now",
                    value = journey?.locationsObj?.firstOrNull()?.venue ?: "---",
                    iconEnd = R.drawable.ic_navigate,
                    enabled = true,
                    onClick = {
                        journey?.locationsObj?.takeIf {
                            // Repeats the one-location check when the click happens, so navigation
                            // only runs while there is exactly one location.
                            it.isNotEmpty() && it.size <= 1
                        }?.firstOrNull()?.let {
                            // Directions aim at the centre point of that one location.
                            navigator?.navigate(
                                direction = MapLocationDetailsScreenDestination(
                                    directionShop = it,
                                    directionLatlng = it.getCenter(),
                                )
                            )
                        }
                    },
                )
                Box(
                    modifier = Modifier.padding(
                        horizontal = DefaultDimensions.medium
                    )
                ) {
                    HorizontalDivider()
                }
            }
            // A journey with several locations gets a single "All Locations" entry that opens the
            // location search.
            if(journey?.isMultipleLocation == true) {
                /** All Locations **/
                FieldButton(
                    title = "Venue",
                    value = "All Locations",
                    enabled = true,
                    iconEnd = R.drawable.ic_shop,
                    onClick = {
                        navigator?.navigate(
                          MapSearchLocationScreenDestination(
                            args = MapSearchLocationNavArgs(
                              journey = journey
                            )
                          )
                        )
                    },
                )
                Box(
                    modifier = Modifier.padding(
                        horizontal = DefaultDimensions.medium
                    )
                ) {
                    HorizontalDivider()
                }
            }
            /** Description **/
            Column(
                modifier = Modifier.padding(horizontal = DefaultDimensions.medium)
            ) {
                VerticalSpacer()
                CustomLongText(
                    text = journey?.description ?: "---",
                    isExpanded = false
                )
                VerticalSpacer()
            }
            /** Terms **/
            if(journey?.term?.isNotEmpty() == true) {
                HorizontalDivider(
                    modifier = Modifier.padding(
                        horizontal = DefaultDimensions.medium
                    )
                )
                FieldButton(
                    title = "Terms and Conditions",
                    enabled = true,
                    onClick = {
                        navigator?.navigate(
                            direction = WebViewScreenDestination(
                                url = journey?.term ?: "",
                            )
                        )
                    }
                )
            }
            HorizontalDivider(
                modifier = Modifier.padding(
                    horizontal = DefaultDimensions.medium
                )
            )
            VerticalSpacer()
            /** Completion Count **/
            Column(
                modifier = Modifier.padding(horizontal = DefaultDimensions.medium)
            ) {
                CustomText(
                    text = "Complete the journey",
                    fontData = Font.body1(isMedium = true),
                )
                VerticalSpacer(size = DefaultDimensions.extraSmall)
                CustomText(
                    text = "Redeem a reward when you complete the journey by completing the activities below.",
                )
                VerticalSpacer(size = DefaultDimensions.small)
                CustomText(
                    text = availableCountTodayText,
                    fontData = Font.subtext(),
                    color = darkGrey
                )
                VerticalSpacer(size = DefaultDimensions.extraSmall)
                CustomText(
                    text = availableCountAllTimeText,
                    fontData = Font.subtext(),
                    color = darkGrey
                )
                /** Activities List **/
                VerticalSpacer()
                // A task counts as complete only if taskDones holds an entry whose task matches
                // this task's id and is marked done. A missing entry or status that has not loaded
                // shows as incomplete.
                journey?.tasks?.forEach {
                    ActivityCardItem(
                        title = it.title,
                        isComplete = taskDones?.tasks?.firstOrNull { task ->
                            task.task == it.id
                        }?.done ?: false,
                        onClick = {
                            if(isLoggedIn == true) {
                                // Both the activities and Redeem open the same journey scan flow,
                                // keyed on the journey id from the arguments.
                                navigator?.navigate(
                                    direction = QRScanProcessScreenDestination(
                                        type = QRScanProcessType.Journey(
                                            journeyId = args.journey.id,
                                        ),
                                    ),
                                )
                            } else {
                                navigator?.navigate(LoginScreenDestination)
                            }
                        }
                    )
                    VerticalSpacer()
                }
            }
            // Matches the bottom bar height, so the end of the content is not hidden behind the
            // Redeem area.
            VerticalSpacer(size = it.calculateBottomPadding())
        }
    }
}

/**
 * With no navigator or recipient passed in, every click in the preview does nothing.
 */
@Preview
@Composable
fun JourneyDetailScreenPreview() {
    // Empty lists for locations and tasks mean the preview shows no venue entries and no activity
    // cards. The empty term also hides the terms entry.
    val journey = Journey(
        id = 1,
        locations = listOf(),
        validTo = OffsetDateTime.now(),
        validFrom = OffsetDateTime.now(),
        expiryDate = OffsetDateTime.now(),
        term = "",
        image = URI(""),
        isPublished = 1,
        redeemToShop = 1,
        isSingleMall = false,
        title = "",
        translatedTitle = "",
        description = "",
        translatedDescription = "",
        mall = 1,
        mallIdentifier = "",
        maxRedemptionPerPerson = 1,
        maxRedemptionPerPersonPerDay = 1,
        maxRedemptionPerPersonPerHour = 1,
        tasks = listOf(),
        triggerFirstValidOccurrence = 1,
    )

    JourneyDetailsScreen(
        args = JourneyDetailsNavArgs(
            journey = journey
        ),
    )
}

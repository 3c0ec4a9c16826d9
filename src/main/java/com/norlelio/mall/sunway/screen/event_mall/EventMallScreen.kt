/*
 * Shows one event mall: a header with its image, formatted date and title, then a tappable list of
 * the mall's events. The data comes from the eventMall LiveData of an EventMallViewModel built by
 * EventMallFactory from the optional id. Every read handles a null value, so the screen can draw
 * before any data arrives. On first composition it logs a view to AnalyticsHome together with
 * Repository's current mall. Tapping an event opens its details by id, and the back button
 * navigates up.
 */
package com.norlelio.mall.sunway.screen.event_mall

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.getEventsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getFormattedDate
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.EventDetailsScreenDestination
import com.norlelio.mall.sunway.screen.event.EventListItem
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Composable
fun EventMallScreen(eventMallId: Int? = null, navigator: DestinationsNavigator? = null) {
    // The factory runs only when this screen's ViewModelStoreOwner has no EventMallViewModel yet,
    // so a later call with a different eventMallId gets the instance that already exists.
    val viewModel: EventMallViewModel = viewModel(factory = EventMallFactory(eventMallId))
    // observeAsState gives null until the LiveData emits.
    val eventMall by viewModel.eventMall.observeAsState()

    // A Unit key makes this run once per entry into composition. It logs whatever eventMall holds
    // at that moment and does not run again when the value changes.
    LaunchedEffect(key1 = Unit) {
        val currentMall = Repository.currentMall.value
        AnalyticsHome.logEventMallsViewed(currentMall?.getMallData(), eventMall)
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                "Sunway Malls",
                onClickBack = { navigator?.navigateUp() })
        },
        containerColor = barley,
        content = { values ->
            Column(
                modifier = Modifier
                    .padding(top = values.calculateTopPadding())
                    .padding(horizontal = defaultDimensions.medium)
            ) {
                LazyColumn(
                    contentPadding = PaddingValues(bottom = defaultDimensions.medium),
                    verticalArrangement = Arrangement.spacedBy(defaultDimensions.medium)
                ) {
                    item {
                        Column {
                            // When eventMall is null, toString on the null image gives the text
                            // "null", and that text is the image source passed in.
                            CustomAsyncImage(
                                Modifier
                                    .fillMaxWidth()
                                    .aspectRatio(2f)
                                    .clip(shapes.medium),
                                eventMall?.image.toString(),
                                eventMall?.title,
                                contentScale = ContentScale.FillWidth,
                            )
                            VerticalSpacer()
                            // "---" fills the date and title while eventMall is null.
                            CustomText(eventMall?.getFormattedDate() ?: "---", Font.subtext())
                            VerticalSpacer()

                            CustomText(eventMall?.title ?: "---", Font.h3())
                        }
                    }

                    // orEmpty makes the list show no event rows until the mall loads.
                    items(eventMall?.getEventsObj().orEmpty()) { event ->
                        EventListItem(event = event) {
                            // The navigator is null in the preview, so taps do nothing there.
                            navigator?.navigate(EventDetailsScreenDestination(event.id))
                        }
                    }
                }
            }
        })
}

@Preview
@Composable
fun EventMallScreenPreview() {
    // With the defaults there is no id and no navigator.
    EventMallScreen()
}

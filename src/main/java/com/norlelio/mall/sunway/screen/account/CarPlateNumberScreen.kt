/*
 * Shows a user's saved car plates as a Compose screen. It gets a CarPlateNumberViewModel, observes
 * its isRefreshing, licensePlates and malls LiveData, and on first composition logs an analytics
 * view event and asks the view model to load plates. Content sits inside a SwipeRefresh whose pull
 * gesture calls refresh() on the same view model. The top bar gets an add icon once plates exist.
 * Two row composables render one plate with an EDIT action or an ADD prompt.
 */
package com.norlelio.mall.sunway.screen.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.melviren.sunwaymalls.models.LicensePlate
import com.norlelio.mall.sunway.analytics.AnalyticsMe
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.textWhite
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.shapes
import com.norlelio.mall.sunway.utils.screenWidth
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The navigator is nullable with a null default so the preview can call this without navigation;
 * navigateUp then does nothing through the safe call.
 */
@Destination
@Composable
fun CarPlateNumberScreen(navigator: DestinationsNavigator? = null) {
    // viewModel() returns the instance scoped to the current ViewModelStoreOwner, so recomposition
    // reuses it instead of creating and reloading a new one.
    val carPlateNumberViewModel = viewModel<CarPlateNumberViewModel>()
    val isRefreshing by carPlateNumberViewModel.isRefreshing.observeAsState()
    // Plates and malls stay as State objects rather than delegated values, so they are handed to
    // children that read them later.
    val licensePlates = carPlateNumberViewModel.licensePlates.observeAsState()
    val malls = carPlateNumberViewModel.malls.observeAsState()

    val scrollState = rememberScrollState()

    val context = LocalContext.current

    // The Unit key never changes, so this runs once when the screen enters composition, not on
    // each recomposition; the completion callback is empty, so nothing extra follows the load.
    LaunchedEffect(Unit) {
        AnalyticsMe.logAccountCarPlateViewed()
        carPlateNumberViewModel.getLicensePlateNumber { }
    }

    Scaffold(topBar = {
        TopNavigationBar("Car Plate Number", { navigator?.navigateUp() }) {
            // The add icon appears only when at least one plate exists (the list itself offers ADD
            // otherwise); it is disabled at four plates.
            if (!licensePlates.value.isNullOrEmpty()) {
                AddCarPlateIcon(navigator, licensePlates)
            }
        }
    }, containerColor = barley) {
        // The refresh state is rebuilt from the view model's flag on every recomposition, so the
        // spinner follows isRefreshing; the Scaffold's top padding keeps content below the bar.
        SwipeRefresh(state = SwipeRefreshState(isRefreshing ?: false), onRefresh = {
            carPlateNumberViewModel.refresh()
        }, modifier = Modifier.padding(top = it.calculateTopPadding())) {
            CarPlateNumberScreenContent(scrollState, navigator, malls, context, licensePlates)
        }
    }
}

@Composable
fun CarPlateNumber(licencePlate: LicensePlate, onClickEdit: () -> Unit) {
    // A null plate value becomes an empty string instead of the text "null".
    val licencePlates = licencePlate.licensePlate?.toString() ?: ""
    // Max intrinsic height gives the inner fillMaxSize row a bounded height, and clipping before
    // the inner background rounds the highlight to shapes.medium.
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .clip(shapes.medium), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(highlight)
                .padding(defaultDimensions.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // One line only, so a long plate cannot push EDIT off its right-hand position under
            // SpaceBetween.
            CustomText(licencePlates, Font.body1(true), maxLines = 1, minLines = 1, color = textWhite)
            CustomText("EDIT", Font.button2(), color = milkTea, modifier = Modifier.clickable(onClick = onClickEdit))
        }
    }
}

@Composable
fun AddACarPlateNumber(onClickAdd: () -> Unit) {
    Row(modifier = Modifier
        .fillMaxWidth()
        .height(IntrinsicSize.Max)
        .clip(shapes.medium), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top){
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(highlight)
                .padding(defaultDimensions.medium),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            Column{
                CustomText("Car Plate Number", Font.body1(true), maxLines = 1, minLines = 1, color = textWhite)
            }
            HorizontalSpacer()
            // The button box is 21.1% of screenWidth; for a screenWidth of 360 that is 75.96 dp.
            Box(
                Modifier.width((screenWidth*0.211).dp),
                Alignment.TopStart
            ) {
                PrimaryButton(
                    "ADD",
                    onClick = onClickAdd,
                    customBackgroundColor = milkTea,
                    customTextColor = barley
                )
            }
        }
    }
}

/**
 * Runs the full screen with no navigator, so the back action is inert in the preview.
 */
@Preview(showBackground = true)
@Composable
fun CarPlateNumberScreenPreview() {
    CarPlateNumberScreen()
}

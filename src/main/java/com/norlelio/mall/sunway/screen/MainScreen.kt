/*
 * Builds the app's root screen: a Scaffold whose bottom bar and animated destinations nav host
 * share one nav controller, with the host wrapped in a modal bottom sheet layout, followed by
 * three dialogs drawn over it. Screen state is read from MainViewModel LiveData as Compose state,
 * while dialog actions write straight back to Repository fields. Two launched effects consume
 * pending redirects, a deeplink and an inbox jump, only after the controller emits a back stack
 * entry, then clear the matching Repository value so the redirect is not repeated.
 */
package com.norlelio.mall.sunway.screen

import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.plusAssign
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.google.accompanist.navigation.material.rememberBottomSheetNavigator
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelObj
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getNodesObj
import com.norlelio.mall.sunway.data.manager_cms.models.mapMallType
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.screen.destinations.InboxListScreenDestination
import com.norlelio.mall.sunway.screen.destinations.MapScreenDestination
import com.norlelio.mall.sunway.screen.map.MapNavArgs
import com.norlelio.mall.sunway.ui.component.BottomNavigationBar
import com.norlelio.mall.sunway.ui.component.CustomAlertDialog
import com.norlelio.mall.sunway.ui.component.CustomDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.currentScreenAsState
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.norlelio.mall.sunway.utils.Schemes
import com.ramcosta.composedestinations.DestinationsNavHost
import com.ramcosta.composedestinations.animations.rememberAnimatedNavHostEngine
import com.ramcosta.composedestinations.navigation.navigate
import kotlinx.coroutines.flow.first

@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
@Composable
fun MainScreen() {
    // Each LiveData below is observed as nullable State that stays null until a value is emitted,
    // which is why the flags are compared with == true rather than used directly.
    val model: MainViewModel = viewModel()
    val errorDialogTitle by model.errorDialogTitle.observeAsState()
    val errorDialogMessage by model.errorDialogMessage.observeAsState()
    val errorDialogPositiveText by model.errorDialogPositiveText.observeAsState()
    val isErrorDialogShown by model.isErrorDialogShown.observeAsState()
    val isAutoChangeMallDialogShown by model.isAutoChangeMallDialogShown.observeAsState()
    val selectedLocation by model.selectedLocation.observeAsState()
    val isFloorPickerDialogShown by model.isFloorPickerDialogShown.observeAsState()
    val redirectDeeplink by model.redirectDeeplink.observeAsState()
    val redirectToInbox by model.redirectToInbox.observeAsState()
    val isMallChanged by model.isMallChanged.observeAsState()

    val controller = rememberAnimatedNavController()
    val bottomSheetNavigator = rememberBottomSheetNavigator()
    // The bottom sheet navigator has to be added to the controller before DestinationsNavHost
    // builds the graph, otherwise destinations shown as bottom sheets could not be resolved.
    controller.navigatorProvider += bottomSheetNavigator
    val currentSelectedItem by controller.currentScreenAsState()

    // Reassigned on every recomposition so code outside this composable can navigate with the
    // controller this screen currently owns.
    Repository.navController.value = controller

    val context = LocalContext.current

    // Keyed on the deeplink, so the effect restarts each time the value changes and does nothing
    // for null. If parsing or processing throws, the exception is printed and
    // Repository.redirectDeeplink keeps its value.
    LaunchedEffect(redirectDeeplink) {
        if (redirectDeeplink != null) {
            try {
                controller.currentBackStackEntryFlow.first()  // on a cold start, waits for the graph
                val uri = redirectDeeplink!!.toUri()
                Schemes.processScheme(uri, context)
                Repository.redirectDeeplink.value = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Runs only when the redirect flag is true and the user is logged in; isLoggedIn is read here
    // but is not a key, so a later login alone does not restart this effect.
    LaunchedEffect(redirectToInbox) {
        if (redirectToInbox == true && Repository.isLoggedIn.value == true) {
            try {
                controller.currentBackStackEntryFlow.first()  // on a cold start, waits for the graph
                controller.navigate(InboxListScreenDestination)
                Repository.redirectToInbox.value = false
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // The bottom bar highlights currentSelectedItem, derived from the controller's current screen,
    // and only the bottom inner padding is applied so content ends above the bar.
    Scaffold(
        bottomBar = { BottomNavigationBar(controller, currentSelectedItem, isMallChanged = isMallChanged) },
        containerColor = mainBlack
    ) { innerPadding ->

        Column(modifier = Modifier
            .fillMaxSize()
            .padding(bottom = innerPadding.calculateBottomPadding())) {
            ModalBottomSheetLayout(
                bottomSheetNavigator = bottomSheetNavigator,
                sheetShape = RoundedCornerShape(16.dp)
            ) {
                val engine = rememberAnimatedNavHostEngine()
                DestinationsNavHost(
                    navGraph = NavGraphs.root,
                    startRoute = NavGraphs.root.startRoute,
                    navController = controller,
                    engine = engine
                )
            }
        }
    }


    // Shown only when the flag is exactly true; null title, message or button text fall back to
    // fixed defaults, and both the button and a dismiss simply clear the flag.
    CustomAlertDialog(
        isVisible = isErrorDialogShown == true,
        title = errorDialogTitle ?: "Title",
        description = errorDialogMessage ?: "Message",
        positiveText = errorDialogPositiveText ?: "Try Again",
        onClickPositive = { Repository.isErrorDialogShown.value = false },
        onDismissRequest = { Repository.isErrorDialogShown.value = false }
    )

    // Auto Change Mall Dialog
    val nearbyMall = Repository.detectedNearbyMall.value
    // On Switch the mall is chosen in order: the detected mall's code mapped to a MallType, else
    // the current mall, else MallType.PYRAMID. For example, with no detected mall and no current
    // mall, updateCurrentMall receives PYRAMID.
    CustomAlertDialog(
        isVisible = isAutoChangeMallDialogShown == true,
        title = "Nearby Mall Detected",
        description = "Do you want to switch to ${nearbyMall?.title}?",
        positiveText = "Switch",
        negativeText = "Cancel",
        onClickPositive = {
            Repository.isAutoChangeMallDialogShown.value = false
            val mall = Repository.detectedNearbyMall.value?.code?.mapMallType()
                ?: Repository.currentMall.value ?: MallType.PYRAMID
            Repository.updateCurrentMall(mall)
        },
        onClickNegative = { Repository.isAutoChangeMallDialogShown.value = false },
    )

    // Floor picker dialog
    CustomDialog(
        isVisible = isFloorPickerDialogShown == true,
        title = "Which floor?",
        onClickClose = {
            Repository.isFloorPickerDialogShown.value = false
            Repository.selectedLocation.value = null
        }
    ) {
        // Duplicate levels are removed and the rest ordered by position from highest to lowest, so
        // positions 0, 2, 1 are listed as 2, 1, 0. When no location is selected, levels is null
        // and the dialog body stays empty.
        val levels = selectedLocation?.getLevelsObj()?.distinct()?.sortedByDescending { it.position }
        Column {
            levels?.forEach { level ->
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            Repository.isFloorPickerDialogShown.value = false
                            val locationToUse = selectedLocation?.getNodesObj()?.firstOrNull { it.getLevelObj() == level }
                            // Collects every node of the selected location whose level equals the
                            // tapped level, compared with ==.
                            val destinations = selectedLocation?.getNodesObj()?.filter { it.getLevelObj() == level }
                            // Must be set before navigating, because mallId in the nav args is
                            // read back from selectedMallForMap.
                            Repository.selectedMallForMap.value = Repository.currentMall.value
                            // Passes the ids of every node on the chosen level, or an empty list
                            // when there are none. isGoNow is true whenever at
                            // least one node matches.
                            controller.navigate(MapScreenDestination(MapNavArgs(targetNodeIds = destinations?.map { it.id } ?: emptyList(), mallId = Repository.selectedMallForMap.value?.getMallData()?.id), isGoNow = (destinations?.size ?: 0) >= 1))
                        }
                ) {
                    // Each row shows the level as "title (code)", and the whole full-width row is
                    // the tap target.
                    CustomText(
                        text = "${level.title} (${level.code})",
                        modifier = Modifier
                            .padding(horizontal = 0.dp, vertical = defaultDimensions.small + defaultDimensions.extraSmall)
                    )
                }
            }
        }
    }

}

/**
 * The preview calls MainScreen directly, so it goes through viewModel() and reads and writes the
 * real Repository rather than sample data.
 */
@Preview(showBackground = true, showSystemUi = false)
@Composable
fun MainScreenPreview() {
    MainScreen()
}

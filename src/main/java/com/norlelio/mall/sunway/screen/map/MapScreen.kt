/*
 * Shows the mall map screen: a navigation destination that builds a MapViewModel from optional nav
 * arguments, draws a native map view with overlay controls, and switches a bottom bar between a
 * target-shop card and a route summary. Values flow one way, from the view model's LiveData
 * fields, observed as Compose state, into the layout. User actions go back as view-model calls or
 * navigation callbacks. Pressing Go opens the starting-point screen, and the MapNavArgs it returns
 * come back through the result recipient, which calls navigate for a source node and setTargetNode
 * for new targets. A show-target effect keyed on the target shop works with the
 * isTargetNodeSelected flag to decide whether to open the starting-point screen, draw a route, or
 * show the first target node.
 */
package com.norlelio.mall.sunway.screen.map

import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melviren.sunwaymalls.models.Level
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsDirectory
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.SelectStartingPointScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomSearchTextField
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.HorizontalSpacer
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.highlight
import com.norlelio.mall.sunway.ui.theme.lightGrey
import com.norlelio.mall.sunway.ui.theme.midGrey
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.ui.theme.shapes
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import com.ramcosta.composedestinations.result.NavResult
import com.ramcosta.composedestinations.result.ResultRecipient

/**
 * Every parameter has a default, so the screen can be built with no arguments, as the preview
 * does; a null mapNav gives MapArgs with all three fields null.
 */
@Destination
@DialogNavGraph
@Composable
fun MapScreen(
    mapNav: MapNavArgs? = null,
    isGoNow: Boolean = false,
    navigator: DestinationsNavigator? = null,
    resultRecipient: ResultRecipient<SelectStartingPointScreenDestination, MapNavArgs>? = null
) {

    // The factory is rebuilt on every recomposition, but viewModel() only uses a factory when no
    // MapViewModel exists yet for this owner. Later changes to mapNav therefore never reach a view
    // model that already exists; new routes come in through resultRecipient instead.
    val factory = MapFactory(
        MapArgs(
            sourceNodeId = mapNav?.sourceNodeId,
            targetNodeIds = mapNav?.targetNodeIds,
            mallId = mapNav?.mallId,
        )
    )
    val viewModel = viewModel<MapViewModel>(factory = factory)

    // The result comes from the starting-point screen opened by onClickGo, so this is the return
    // leg of the Go flow.
    resultRecipient?.onNavResult {
        // A cancelled selection leaves the current map state as it is.
        when(it) {
            is NavResult.Canceled -> return@onNavResult
            is NavResult.Value -> it.value.let { mapNavArgs ->

                mapNavArgs.sourceNodeId?.let { sourceNodeId ->
                    viewModel.navigate(sourceNodeId)
                }

                // The flag is cleared before the new targets are set. When the target shop then
                // changes, the show-target effect in MapView sees the flag as false and runs its
                // logic for the new target, instead of skipping it as already handled.
                mapNavArgs.targetNodeIds?.let { targetNodeIds ->
                    viewModel.isTargetNodeSelected.value = false
                    viewModel.setTargetNode(targetNodeIds)
                }
            }
        }
    }

    // Keyed on Unit, this runs once each time MapScreen enters composition, not on recompositions.
    LaunchedEffect(Unit) {
        // mall.value is read once at that moment, so the logged mall is whatever the view model
        // holds then, which may not have loaded yet.
        AnalyticsDirectory.logMapViewed(mall = viewModel.mall.value)
    }

    // The two callbacks tie the stateless map layout to navigation. Back pops this destination,
    // and Go pushes the starting-point screen with the tapped target's id as targetShopId.
    MapView(
        viewModel = viewModel,
        isGoNow = isGoNow,
        onBackButtonClick = {
            navigator?.navigateUp()
        },
        onClickGo = { targetNodeId ->
            navigator?.navigate(
                SelectStartingPointScreenDestination(targetShopId = targetNodeId)
            )
        }
    )
}

/**
 * Uses every MapScreen default: no nav args, no navigator and no result recipient, so back and Go
 * do nothing here.
 */
@Preview
@Composable
fun MapScreenPreview() {
    MapScreen(
        navigator = null,
    )
}

/**
 * Renders only from view-model state and reports taps through callbacks or view-model actions; it
 * never navigates by itself.
 */
@Composable
fun MapView(
    viewModel: MapViewModel,
    isGoNow: Boolean = false,
    onBackButtonClick: () -> Unit = MapViewEmptyAction,
    onClickGo: (targetNodeId: Int?) -> Unit
) {
    val activeLevel by viewModel.activeLevel.observeAsState()
    val selectedRouteType by viewModel.selectedRouteType.observeAsState()

    // The State holder is kept as well as its value, because the Go action is given the holder
    // itself rather than the target shop read at composition time.
    val targetShopState = viewModel.targetShop.observeAsState()
    val targetShop by targetShopState
    val routes by viewModel.routes.observeAsState()
    val activeLevels by viewModel.activeLevels.observeAsState()
    val targetNodes by viewModel.targetNodes.observeAsState()
    val sourceNode by viewModel.sourceNode.observeAsState()
    val isTargetNodeSelected by viewModel.isTargetNodeSelected.observeAsState()

    val sourceShopText by viewModel.sourceShopText.observeAsState()

    val navigationText by viewModel.navigationText.observeAsState()
    val routesLevels by viewModel.routesLevels.observeAsState()

    // As with the target shop, the holder is passed to the view factory and the zoom actions, so
    // they can see a controller published after this composition.
    val mapControllerState = viewModel.mapController.observeAsState()
    val mapController by mapControllerState

    /* by default show target shop on map */
    LaunchedEffect(targetShop) {

        /* if target shop not selected yet*/
        if (isTargetNodeSelected == false) {
            /* target nodes not null */
            targetNodes?.let { targetNodes ->

                val sourceNode = sourceNode

                // Go-now is checked before the source node, so a known source node is ignored and
                // the starting-point screen opens instead. The effect reruns when targetShop
                // changes and each time the map comes back from that screen, so the flag is set
                // here too, or the map would send the person straight back to it.
                if (isGoNow) {
                    /* goto starting point screen and then navigate*/
                    onClickGo(targetShop?.id)
                    // Setting the flag here means that when the map comes back from the
                    // starting-point screen, the unchanged flag stops this branch from firing
                    // again until the flag is cleared, as the result handler does.
                    viewModel.isTargetNodeSelected.value = true
                } else if (sourceNode != null) {
                    // This branch leaves the flag unset, so each later targetShop change with a
                    // known source node calls navigate again. The effect reads
                    // isTargetNodeSelected, targetNodes and sourceNode as they were when
                    // targetShop last changed; changes to them alone do not restart it.
                    viewModel.navigate(sourceNode.id)
                } else {
                    /* show target shop on map*/
                    targetNodes.firstOrNull()?.let { mapController?.showNodeOnMap(node = it) }
                    // Setting the flag stops the effect from re-showing the target on later
                    // targetShop changes. The flag is set even when mapController
                    // is still null or there is no target node, in which case nothing is shown.
                    viewModel.isTargetNodeSelected.value = true
                }
            }
        }
    }

    // The bottom bar exists only while a target shop is set. The map itself takes no Scaffold
    // padding and fills the content area, while the overlay column applies only the top inset.
    Scaffold(
        bottomBar = {
            if (targetShop != null) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = barley)
                        .padding(
                            top = defaultDimensions.medium,
                            start = defaultDimensions.medium,
                            end = defaultDimensions.medium
                        ),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {

                    // A null routes value picks the shop card with Go. Any non-null routes value,
                    // even an empty one, picks the route summary with Stop.
                    if (routes == null) {
                        /* only target shop selected */
                        Row(
                            modifier = Modifier.padding(bottom = defaultDimensions.large),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top
                        ) {

                            // The logo URL is converted to a string for the image loader and is
                            // null when the shop or logo is missing; the fixed 60dp width with a
                            // 1:1 aspect ratio gives a square tile.
                            CustomAsyncImage(
                                model = targetShop?.logo?.toString(),
                                contentDescription = targetShop?.title,
                                modifier = Modifier
                                    .background(color = pureWhite, shape = shapes.medium)
                                    .width(60.dp)
                                    .clip(shapes.medium)
                                    .aspectRatio(1f),
                                contentScale = ContentScale.FillWidth
                            )

                            HorizontalSpacer(
                                width = defaultDimensions.small
                            )

                            // The 165dp cap, with the two-line title limit, keeps the text from
                            // pushing the 100dp Go box off the row.
                            Column(
                                modifier = Modifier.widthIn(max = 165.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.Start,
                            ) {
                                CustomText(
                                    text = targetShop?.title ?: "---",
                                    textStyle = Font.body1(isBold = true),
                                    maxLines = 2
                                )
                                VerticalSpacer(
                                    height = defaultDimensions.extraSmall
                                )
                                // The venue line has no maxLines, so long venue text wraps freely
                                // under the title.
                                CustomText(
                                    text = targetShop?.venue ?: "---",
                                    textStyle = Font.subtext(),
                                )
                            }
                        }

                        /*Go button*/
                        Box(
                            modifier = Modifier
                                .width(100.dp)
                                .height(60.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The label is fixed text; the button always triggers the same Go path
                            // as the show-target effect, leading to the starting-point screen.
                            PrimaryButton(
                                label = "Go",
                                onClick = MapViewGoAction(onClickGo, targetShopState),
                                paddingValues = PaddingValues(
                                    horizontal = defaultDimensions.medium,
                                    vertical = defaultDimensions.medium,
                                ),
                                textStyle = Font.body1(isBold = true)
                            )
                        }
                    } else {
                        // The route summary stacks three lines: the navigation text, the target
                        // shop with a location icon, and the starting point with its own icon.
                        // Each line falls back to "---" when its value is null.
                        Column(
                            modifier = Modifier
                                .widthIn(max = 230.dp)
                                .padding(bottom = defaultDimensions.medium),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {

                            // maxLines = 1 keeps the bar height steady as the navigation text
                            // changes.
                            CustomText(
                                text = navigationText ?: "---",
                                textStyle = Font.subtext(),
                                maxLines = 1
                            )
                            VerticalSpacer(
                                height = defaultDimensions.small
                            )
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    iconResId = R.drawable.ic_location,
                                    tint = highlight
                                )
                                HorizontalSpacer(
                                    width = defaultDimensions.extraSmall
                                )
                                CustomText(
                                    text = targetShop?.title ?: "---",
                                    textStyle = Font.body1(isBold = true),
                                    maxLines = 2
                                )
                            }
                            VerticalSpacer(height = defaultDimensions.extraSmall)
                            Row(
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Icon(
                                    iconResId = R.drawable.ic_starting_point,
                                    tint = highlight
                                )
                                HorizontalSpacer(
                                    width = defaultDimensions.extraSmall
                                )
                                // sourceShopText is a separate view-model field, not derived from
                                // sourceNode here, so both must be kept in step by the view model.
                                CustomText(
                                    text = sourceShopText ?: "---",
                                    textStyle = Font.subtext(),
                                    maxLines = 2
                                )
                            }

                        }

                        /*Stop button*/
                        Box(
                            modifier = Modifier
                                .width(100.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Stop is shown only while routes is non-null.
                            PrimaryButton(
                                label = "Stop",
                                /* reset selected source/destination*/
                                onClick = MapViewResetNode(viewModel),
                                paddingValues = PaddingValues(
                                    horizontal = defaultDimensions.medium,
                                    vertical = defaultDimensions.medium,
                                ),
                                textStyle = Font.body1(isBold = true)
                            )
                        }

                    }
                }
            }
        },
        containerColor = pureWhite,
    ) { it ->
        /*Map view*/
        AndroidView(
            factory = { context ->
                // The map view is kept by the controller held in the view model. Reusing it
                // when the factory runs again keeps the current map state instead of building
                // a blank map. A new controller is published to the view model, which makes the
                // observed mapController non-null; the zoom buttons and the show-target step only
                // act once this has happened.
                MapViewControllerFactory(mapControllerState, viewModel)(context).apply {
                    // MATCH_PARENT makes the native map view fill the whole space the AndroidView
                    // is given.
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                }
            })

        // Declared after the AndroidView, so these controls draw on top of the map.
        Column(
            modifier = Modifier
                .padding(
                    top = it.calculateTopPadding()
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            /*Top row*/
            Row(
                modifier = Modifier.padding(
                    top = defaultDimensions.medium,
                    end = defaultDimensions.medium
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                /*Close button*/
                Box(
                    modifier = Modifier.padding(
                        start = defaultDimensions.medium,
                        end = defaultDimensions.small
                    ),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The clip comes before clickable, so the press ripple is confined to the 33dp
                    // circle.
                    Image(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = "Close",
                        modifier = Modifier
                            .size(33.dp)
                            .clip(shape = CircleShape)
                            .clickable(onClick = MapViewBackAction(onBackButtonClick)),
                    )
                }

                /*search text field*/
                CustomSearchTextField(
                    placeholder = "Search",
                    isClickable = true,
                    enabled = true,
                    onClick = MapViewGoWithoutId(onClickGo)
                )
            }

            // End alignment stacks the level, route-type and zoom controls along the right edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = defaultDimensions.medium,
                        end = defaultDimensions.medium
                    ),
                horizontalAlignment = Alignment.End
            ) {

                /*Levels*/
                Column(
                    modifier = Modifier
                        .widthIn(max = 45.dp)
                        .clip(shape = shapes.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    // Nothing is drawn until activeLevels has a value. Buttons follow the list
                    // order, top to bottom.
                    activeLevels?.forEach {

                        // A level is enabled only if routesLevels contains it, so while
                        // routesLevels is null every level button is disabled. Selection uses
                        // equals against activeLevel.
                        LevelButton(
                            level = it,
                            isSelected = it == activeLevel,
                            isEnabled = routesLevels?.contains(it) == true,
                            onClickLevel = MapViewLevelSelected(viewModel)
                        )
                    }
                }

                // The spacer stays even when the route-type column is hidden, so both spacers then
                // sit directly between levels and zoom.
                VerticalSpacer()

                /*Route type*/
                if (routes != null) {
                    // The route-type picker appears only once a route exists, matching the
                    // route-summary branch of the bottom bar.
                    Column(
                        modifier = Modifier
                            .widthIn(max = 45.dp)
                            .clip(shape = shapes.medium),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                    ) {
                        RouteType(
                            selectedRouteType = selectedRouteType,
                            onClickRoute = MapViewRouteTypeSelected(viewModel))
                    }
                }

                // Always present, keeping the zoom controls separated from the column above.
                VerticalSpacer()

                /*Zoom in and out*/
                Column(
                    modifier = Modifier
                        .widthIn(max = 45.dp)
                        .clip(shape = shapes.medium),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {

                    /*Zoom in*/
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp)
                            .background(color = milkTea)
                            .clickable(onClick = MapViewZoomIn(mapControllerState)),
                        contentAlignment = Alignment.Center
                    ) {
                        // Zoom in and zoom out share the same 45dp box layout and differ only in
                        // action and icon.
                        Icon(
                            iconResId = R.drawable.ic_plus,
                            tint = highlight
                        )
                    }

                    /*Zoom out*/
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(45.dp)
                            .background(color = milkTea)
                            .clickable(onClick = MapViewZoomOut(mapControllerState)),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            iconResId = R.drawable.ic_minus,
                            tint = highlight
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one tappable tile per RouteType value. A null selection highlights none of them; each tap
 * passes that tile's value back unchanged.
 */
@Composable
fun RouteType(
    selectedRouteType: RouteType?,
    onClickRoute: (RouteType) -> Unit
) {
    // values() order sets the tile order, top to bottom, so reordering the enum reorders the
    // picker.
    RouteType.values().forEach { routeType ->

        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {

            val isSelected = routeType == selectedRouteType
            // Selected tiles swap colours: highlight background with a white icon, against milkTea
            // with a highlight icon for the rest.
            val bgColor = if (isSelected) highlight else milkTea
            val iconTint = if (isSelected) pureWhite else highlight

            // clickable comes after padding, so the touch area is the inner content only. The
            // small vertical padding strip above and below the icon shows the background but does
            // not react to taps.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = bgColor)
                    .padding(vertical = defaultDimensions.small)
                    .clickable(onClick = { onClickRoute(routeType) }),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    iconResId = routeType.iconResId,
                    tint = iconTint,
                    size = 24.dp
                )
            }
        }
    }
}

/**
 * Draws one level tile. It is clickable only when enabled, and a null level never calls
 * onClickLevel.
 */
@Composable
fun LevelButton(
    level: Level?,
    isSelected: Boolean,
    isEnabled: Boolean,
    onClickLevel: (Level) -> Unit
) {
    // Selection beats the disabled state. A level that is both selected and disabled, for example
    // the active level while routesLevels is null, still shows highlight with white text, but it
    // takes no taps.
    val bgColor = if (isSelected) highlight else if (!isEnabled) lightGrey else milkTea
    val textColor = if (isSelected) pureWhite else if (!isEnabled) midGrey else highlight

    // When disabled, no clickable modifier is added at all, so taps show no ripple and nothing is
    // called.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = bgColor)
            .let { if (isEnabled) it.clickable(onClick = { level?.let(onClickLevel) }) else it },
        contentAlignment = Alignment.Center
    ) {
        // The padding sits on the text, not the box, so the whole tile, padding included, is the
        // touch target. A null level shows "---".
        CustomText(
            text = level?.code ?: "---",
            color = textColor,
            modifier = Modifier.padding(
                horizontal = defaultDimensions.extraSmall,
                vertical = defaultDimensions.small + 3.dp
            )
        )
    }
}

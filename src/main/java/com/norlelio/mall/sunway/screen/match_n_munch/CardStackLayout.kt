package com.norlelio.mall.sunway.screen.match_n_munch

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import com.melviren.sunwaymalls.models.Location
import kotlinx.coroutines.launch

/**
 * Draws the card at currentIndex, moved, tilted, scaled and faded by the controller. While
 * swiping is enabled, a drag moves the card; on release it flies off to the side it was dragged
 * past the threshold (or flung faster than velocityThreshold), else it returns to the centre.
 */
@ExperimentalMaterialApi
@Composable
fun CardStackLayout(
    modifier: Modifier,
    cardStackController: CardStackController,
    thresholdConfig: (Float, Float) -> ThresholdConfig,
    velocityThreshold: Dp,
    items: List<MatchCard>,
    isEnableSwipe: Boolean,
    onClickViewShop: (Location) -> Unit,
    screenAspectRatio: Int,
    matched: Boolean,
    isShaken: Boolean,
    onShaken: () -> Unit,
    currentIndex: Int,
) {
    // An index outside items draws nothing.
    val item = items.getOrNull(currentIndex) ?: return
    val density = LocalDensity.current
    val from = cardStackController.center.x
    val to = cardStackController.right.x
    // The distance from the centre a card must pass to count as swiped, e.g. half the width for
    // FractionalThreshold(0.5f).
    cardStackController.threshold = with(thresholdConfig(from, to)) { density.computeThreshold(from, to) }
    val velocityThresholdPx = with(density) { velocityThreshold.toPx() }
    val velocityTracker = remember { VelocityTracker() }

    val dragModifier = if (isEnableSwipe) {
        Modifier.pointerInput(cardStackController) {
            // The card follows the finger, so the velocity is tracked on the summed drag rather
            // than on the pointer position inside the moving card.
            var dragged = Offset.Zero
            detectDragGestures(
                onDragStart = {
                    dragged = Offset.Zero
                    velocityTracker.resetTracking()
                },
                onDragEnd = {
                    val velocity = velocityTracker.calculateVelocity().x
                    val offsetX = cardStackController.offsetX.value
                    when {
                        offsetX > cardStackController.threshold || velocity > velocityThresholdPx ->
                            cardStackController.swipeRight()
                        offsetX < -cardStackController.threshold || velocity < -velocityThresholdPx ->
                            cardStackController.swipeLeft()
                        else -> cardStackController.returnCenter()
                    }
                },
                onDragCancel = { cardStackController.returnCenter() },
                onDrag = { change, dragAmount ->
                    change.consume()
                    dragged += dragAmount
                    velocityTracker.addPosition(change.uptimeMillis, dragged)
                    cardStackController.scope.launch {
                        cardStackController.offsetX.snapTo(cardStackController.offsetX.value + dragAmount.x)
                        cardStackController.offsetY.snapTo(cardStackController.offsetY.value + dragAmount.y)
                        // The tilt grows with the distance, reaching 10 degrees at the screen edge.
                        cardStackController.rotation.snapTo(cardStackController.offsetX.value / to * 10f)
                    }
                }
            )
        }
    } else {
        Modifier
    }

    Card(
        modifier = modifier
            .moveTo(cardStackController.offsetX.value, cardStackController.offsetY.value)
            .graphicsLayer(
                rotationZ = cardStackController.rotation.value,
                scaleX = cardStackController.scale.value,
                scaleY = cardStackController.scale.value,
                alpha = cardStackController.opacity.value
            )
            .then(dragModifier),
        item = item,
        cardStackController = cardStackController,
        onClickViewShop = onClickViewShop,
        screenAspectRatio = screenAspectRatio,
        matched = matched,
        isShaken = isShaken,
        onShaken = onShaken,
        isEnableSwipe = isEnableSwipe
    )
}

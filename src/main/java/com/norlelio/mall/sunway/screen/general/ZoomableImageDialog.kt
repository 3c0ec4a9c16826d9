/*
 * Shows one image from a URL filling the screen, lets the user pinch it to zoom and drag it when
 * zoomed, and closes when the background is tapped. Zoom, angle and offsets are Compose state kept
 * across recompositions. The transform-gesture callback writes that state, and the offset and
 * graphicsLayer modifiers read it, so each gesture event moves or scales the image.
 */
package com.norlelio.mall.sunway.screen.general

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

@Composable
fun ZoomableImageDialog(
    url: String? = "",
    onClickClose: () -> Unit
) {
    // Starts at 1, the unscaled size; the gesture handler keeps it within 1 to 4.
    var zoom by remember { mutableStateOf(1f) }
    var angle by remember { mutableStateOf(0f) }
    var offsetX by remember { mutableStateOf(0f) }
    var offsetY by remember { mutableStateOf(0f) }
    // Screen size from the configuration, used as the base for the pan limits.
    val widthDp = LocalConfiguration.current.screenWidthDp.toFloat()
    val heightDp = LocalConfiguration.current.screenHeightDp.toFloat()
    // Combined with a null indication, tapping the backdrop calls onClickClose without a ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Box(
        modifier = Modifier.fillMaxSize().clickable(
            interactionSource = interactionSource, indication = null
        ) { onClickClose() }, contentAlignment = Alignment.Center
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.Center
        ) {
            CustomAsyncImage(
                modifier = Modifier
                    .offset {
                        // Offsets are stored as floats and rounded to whole pixels here.
                        IntOffset(
                            x = offsetX.roundToInt(),
                            y = offsetY.roundToInt()
                        )
                    }
                    .graphicsLayer(
                        scaleX = zoom,
                        scaleY = zoom,
                        rotationZ = angle
                    )
                    .pointerInput(Unit) {
                        detectTransformGestures { _, pan, gestureZoom, _ ->
                            zoom = (zoom * gestureZoom).coerceIn(1f..4f)
                            // Panning is allowed only while zoomed in, so pinching back to exactly
                            // 1 recentres the image.
                            if (zoom > 1) {
                                // Drag distance is multiplied by the zoom, so a 10-pixel drag at
                                // zoom 2 moves the image 20.
                                val x = pan.x * zoom
                                val y = pan.y * zoom
                                // Rotate the pan by the current angle so the drag follows the rotated image
                                val angleRad = angle * PI / 180.0
                                // At an angle of 90, a pan of (10, 0) adds about 0 to offsetX and
                                // 10 to offsetY. The result is clamped to plus or minus widthDp
                                // times zoom, so the limit grows as the image is zoomed.
                                offsetX = (offsetX + (x * cos(angleRad) - y * sin(angleRad)).toFloat())
                                    .coerceIn(-widthDp * zoom..widthDp * zoom)
                                offsetY = (offsetY + (x * sin(angleRad) + y * cos(angleRad)).toFloat())
                                    .coerceIn(-heightDp * zoom..heightDp * zoom)
                            } else {
                                offsetY = 0f
                                offsetX = 0f
                            }
                        }
                    },
                model = url,
                contentDescription = "",
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

@Preview
@Composable
fun ZoomableImageDialogPreview() {
    // No url is given, so the default empty string is used.
    ZoomableImageDialog {

    }
}

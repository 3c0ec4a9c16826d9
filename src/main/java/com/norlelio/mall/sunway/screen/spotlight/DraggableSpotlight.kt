/*
 * Shows the first spotlight as a small floating card that the user can drag anywhere within set
 * bounds and that snaps to the left or right edge on release. Its position lives in two saveable
 * pixel offsets: the drag handlers write them and the offset modifier reads them. Tapping the
 * close icon only calls onClickClose, so the caller decides whether to hide the card. Tapping the
 * image logs an analytics event and passes the spotlight link to Schemes.processScheme.
 */
package com.norlelio.mall.sunway.screen.spotlight

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.melviren.sunwaymalls.models.Spotlight
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.Schemes
import com.norlelio.mall.sunway.utils.getScreenHeight
import com.norlelio.mall.sunway.utils.getScreenWidth
import kotlin.math.roundToInt

@Composable
fun DraggableSpotlight(spotlights: List<Spotlight>?, onClickClose: () -> Unit) {
    // A null or empty list returns before any state is remembered, so nothing is drawn.
    val spotlight = spotlights?.getOrNull(0) ?: return
    val screenWidth = getScreenWidth().dp
    val density = LocalDensity.current
    // Offsets and drag deltas are in pixels, so each dp size is converted once here with the
    // current density.
    val screenWidthPx = with(density) { screenWidth.toPx() }
    val midScreenOffsetX = screenWidthPx / 2

    val screenHeight = getScreenHeight().dp
    val screenHeightPx = with(density) { screenHeight.toPx() }
    val midScreenOffsetY = screenHeightPx / 2

    // The card is a square a quarter of the screen wide. At 400dp wide and density 2, that is
    // 100dp, or 200px.
    val itemSize = screenWidth * 0.25f
    val itemSizePx = with(density) { itemSize.toPx() }

    val contentPadding = defaultDimensions.small
    val contentPaddingPx = with(density) { contentPadding.toPx() }

    // This is the starting x for the right-hand rest spot, the same value the drag clamp and the
    // right snap use. With 800px width, 200px item and 16px padding, it is 800 - 216 = 584.
    val startX = screenWidthPx - (itemSizePx + contentPaddingPx)
    // The starting value is computed only once and then restored when the screen is recreated, so
    // a later width change does not move the card back to startX.
    var offsetX by rememberSaveable { mutableFloatStateOf(startX) }
    // The card's top edge starts at the vertical middle of the screen.
    var offsetY by rememberSaveable { mutableFloatStateOf(midScreenOffsetY) }

    val context = LocalContext.current
    val uriHandler = LocalUriHandler.current

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // The column stacks the close icon above the image and aligns both to the end, inside a
        // fixed itemSize box.
        Column(
            modifier = Modifier
                .offset { IntOffset(offsetX.roundToInt(), offsetY.roundToInt()) }
                .size(itemSize)
                .pointerInput(Unit) {
                // With Unit as the key, the detector is never restarted, so the bounds it uses
                // stay those of the first composition.
                detectDragGestures(
                    // Snap to whichever screen edge is closer once the drag ends
                    onDragEnd = {
                        offsetX = if (offsetX + (itemSizePx / 2) > midScreenOffsetX) {
                            (screenWidthPx - (itemSize + contentPadding).toPx())
                        } else {
                            // The left snap spot equals the lower drag bound, so snapping left and
                            // dragging fully left end at the same x.
                            0f - 20f
                        }
                    },
                    onDrag = { change, dragAmount ->
                        change.consume()
                        offsetX = (offsetX + dragAmount.x)
                            .coerceIn(0f - 20f, (screenWidthPx - (itemSize + contentPadding).toPx()))
                        offsetY = (offsetY + dragAmount.y)
                            .coerceIn(
                                contentPaddingPx + 0f,
                                (screenHeightPx * .75f),
                            )
                    }
                )
            },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End
        ) {
            // Passing a null indication removes the press ripple on the close icon.
            Image(
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onClickClose() }
                ),
                painter = painterResource(id = R.drawable.ic_close),
                contentDescription = "Close spotlight")
            // A tap reads the current mall, which may be null, for the analytics call and then
            // hands the parsed link to Schemes.processScheme with the composition's context.
            CustomAsyncImage(
                modifier = Modifier
                    .aspectRatio(1f)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = {
                            AnalyticsHome.logSpotlightViewed(Repository.currentMall.value?.getMallData())
                            val uri = Uri.parse(spotlight.link)
                            Schemes.processScheme(uri, context)
                        }
                    ),
                model = spotlight.image.toString(),
                contentDescription = "Spotlight image",
                contentScale = ContentScale.FillWidth
            )
        }
    }
}

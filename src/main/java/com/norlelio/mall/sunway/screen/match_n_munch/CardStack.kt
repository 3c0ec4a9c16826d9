/*
 * Renders a swipeable stack of shop match cards in Jetpack Compose, along with the face drawn for
 * each card. CardStack holds the index of the top card and sets the swipe callbacks on a
 * remembered CardStackController so they report items[currentIndex]. It then passes everything to
 * CardStackLayout inside a fading AnimatedVisibility. Card fades itself in whenever its item
 * changes, and shakes and vibrates once when matched turns true while isShaken is false, then
 * calls onShaken; its two arrow icons call the controller's swipeLeft and swipeRight. The moveTo
 * and visible modifiers offset a child or collapse it to nothing during layout.
 */
package com.norlelio.mall.sunway.screen.match_n_munch

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.ThresholdConfig
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.TertiaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.barleyShade2
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.milkTea
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.utils.screenHeight
import com.norlelio.mall.sunway.utils.screenWidth
import kotlin.math.roundToInt
import kotlinx.coroutines.launch

/**
 * Holds no match state of its own: matched, isShaken and onShaken are forwarded unchanged,
 * together with currentIndex, the default 0.5 fractional threshold and the 125 dp velocity
 * threshold. onShaken has no default, so every caller must supply it.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalAnimationApi::class, ExperimentalMaterialApi::class)
@Composable
fun CardStack(
    modifier: Modifier = Modifier,
    items: List<MatchCard>,
    thresholdConfig: (Float, Float) -> ThresholdConfig = { _, _ ->
        FractionalThreshold(0.5f)
    },
    velocityThreshold: Dp = 125.dp,
    onSwipeLeft: (item: MatchCard) -> Unit = {},
    onSwipeRight: (item: MatchCard) -> Unit = {},
    onEmptyStack: () -> Unit = {},
    onClickViewShop: (Location) -> Unit = {},
    screenAspectRatio: Int = 0,
    matched: Boolean = false,
    isShaken: Boolean = false,
    onShaken: () -> Unit,
    isEnableSwipe: Boolean = true,
) {
    // Keyed on items, so it starts at the last item (the top of the stack) and is reset whenever
    // items changes.
    val currentIndex by remember(items) {
        mutableIntStateOf(
            items.size - 1
        )
    }
    // currentIndex equals items.size - 1, so it is -1 exactly when items is empty. Because this
    // check runs during composition, onEmptyStack is called on every recomposition while the list
    // stays empty, not just once.
    if (currentIndex == -1 && items.isEmpty()) {
        onEmptyStack()
    }

    // The controller animates with a 300 ms FastOutSlowIn tween. isEnableSwipe is given to it here
    // and is checked again inside the callbacks below.
    val cardStackController = rememberCardStackController(
        tween(300, easing = FastOutSlowInEasing),
        isEnableSwipe = isEnableSwipe
    )
    // Reassigned on each composition so the lambda captures the latest items and currentIndex; it
    // reports the card at currentIndex, which is the top of the stack.
    cardStackController.onSwipeLeft = {
        if (isEnableSwipe) {
            onSwipeLeft(items[currentIndex])
        }
    }
    cardStackController.onSwipeRight = {
        if (isEnableSwipe) {
            onSwipeRight(items[currentIndex])
        }
    }

    // Starts true and is not changed in this function, so the fade-in of 500 ms and fade-out of
    // 300 ms only apply if that changes.
    val visible = remember { mutableStateOf(true) }

    LaunchedEffect(items) {
    }
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn(
            animationSpec = tween(500)
        ),
        exit = fadeOut(
            animationSpec = tween(300)
        )
    ) {
        ConstraintLayout(
            modifier
                .fillMaxSize()
                .padding(0.dp)
        ) {
            // The arguments are positional, so their order must match CardStackLayout's parameter
            // list. currentIndex here is the same value the swipe callbacks read.
            CardStackLayout(
                modifier,
                cardStackController,
                thresholdConfig,
                velocityThreshold,
                items,
                isEnableSwipe,
                onClickViewShop,
                screenAspectRatio,
                matched,
                isShaken,
                onShaken,
                currentIndex
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun Card(
    modifier: Modifier = Modifier,
    item: MatchCard,
    cardStackController: CardStackController,
    onClickViewShop: (Location) -> Unit = {},
    screenAspectRatio: Int = 0,
    matched: Boolean = false,
    isShaken: Boolean = false,
    onShaken: () -> Unit,
    isEnableSwipe: Boolean = true,
) {

    // Scaling and opacity for focusing on a new card after appearing a new one
    val scale = remember { Animatable(1f) }
    // Starts at 0 so a newly composed card stays invisible until the fade-in below raises it to 1.
    val opacity = remember { Animatable(0f) }
    val coroutineScope = rememberCoroutineScope()

    // Keyed on item, so showing a different MatchCard in this Card replays the fade from 0.
    LaunchedEffect(item) {
        coroutineScope.launch {
            opacity.animateOpacity()
        }
    }

    // Wider screens get a wider image
    val aspectRatio =
        if (screenWidth.toFloat() / screenHeight > 0.6) 2f else 1f

    // Peak of the shake in both directions; after rounding it moves the card up to 5 dp left or
    // right.
    val magnitude = 5f
    val shake = remember { Animatable(0f) }

    val context = LocalContext.current
    val vibration = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    // Keyed on matched, so it reruns only when matched changes. isShaken is read at that moment,
    // and a card already marked as shaken is left still.
    LaunchedEffect(matched) {
        if (matched && !isShaken) {
            val effect =
                VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE)
            // Cancelling first stops any vibration still running before the 500 ms one-shot
            // starts.
            vibration.cancel()
            vibration.vibrate(effect)
            // Index 0 moves to +5, index 1 to -5, and so on. With 11 steps the last one (index 10)
            // ends at +5, so a final animation brings it back to 0. The very high spring stiffness
            // makes each step almost instant.
            repeat(11) {
                shake.animateTo(
                    if (it % 2 == 0) 1f * magnitude else -1f * magnitude,
                    spring(stiffness = 100_000f)
                )
            }
            shake.animateTo(0f)
            // Called only once the card is back at rest, which gives the caller the moment to
            // record that the shake is done.
            onShaken()
        }
    }

    val cornerRadius = 8.dp
    val shopTitle = item.shop.title
    // The logo is turned into a string model for AsyncImage, or null when the shop has none.
    val shopLogo = item.shop.logo?.toString()
    // Null when the shop has no images.
    val shopImage = item.shop.images.firstOrNull()

    // shake.value is rounded to a whole number and used as dp, so 4.6 becomes a 5 dp offset. Only
    // the x axis moves.
    Box(
        modifier
            .then(Modifier.offset(x = IntOffset(shake.value.roundToInt(), 0).x.dp)),
        contentAlignment = Alignment.Center
    ) {
        // graphicsLayer comes before the padding, so the whole card including its padding fades
        // together. The background and the clip use the same 8 dp radius, so the content is cut to
        // the rounded shape that is drawn.
        Column(
            Modifier
                .graphicsLayer(
                    scaleX = scale.value,
                    scaleY = scale.value,
                    alpha = opacity.value,
                )
                .padding(
                    horizontal = defaultDimensions.medium + defaultDimensions.small
                )
                .padding(
                    bottom = defaultDimensions.small
                )
                .background(
                    color = barleyShade2,
                    shape = RoundedCornerShape(cornerRadius)
                )
                .clip(
                    shape = RoundedCornerShape(cornerRadius)
                ),
            verticalArrangement = Arrangement.SpaceBetween,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Image view
                Box(
                    Modifier
                        .background(barley),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // The ratio is width over height. A 600 by 800 screen gives 0.75, which is
                    // above 0.6, so the image box is twice as wide as it is tall. A 400 by 800
                    // screen gives 0.5, which makes the box square. FillHeight scales the image to
                    // the box height.
                    CustomAsyncImage(
                        model = shopImage,
                        contentDescription = shopTitle,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier.aspectRatio(aspectRatio)
                    )
                    // Logo's image view
                    Box(
                        contentAlignment = Alignment.TopStart
                    ) {
                        // The logo tile is sized at 0.267 of screenWidth in dp, so a width of 360
                        // gives about 96 dp, and aspectRatio keeps it square. The border is drawn
                        // after the clip, so it sits inside the rounded edge.
                        Box(
                            Modifier
                                .padding(bottom = defaultDimensions.small)
                                .background(pureWhite, RoundedCornerShape(cornerRadius))
                                .size((screenWidth * 0.267).dp)
                                .aspectRatio(1f)
                                .clip(RoundedCornerShape(cornerRadius))
                                .border(3.dp, barleyShade2, RoundedCornerShape(cornerRadius)),
                            contentAlignment = Alignment.Center
                        ) {
                            AsyncImage(
                                model = shopLogo,
                                contentDescription = shopTitle,
                                modifier = Modifier.padding(3.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }

                VerticalSpacer(defaultDimensions.medium)

                // Shop title
                CustomText(
                    item.shop.title,
                    textStyle = Font.h4(),
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = defaultDimensions.medium)
                )

                VerticalSpacer(defaultDimensions.small)

                // Selected category
                CustomText(
                    text = item.selectedCategory?.title ?: "-",
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = defaultDimensions.medium)
                )

                VerticalSpacer(defaultDimensions.small)

                // View shop button
                if (matched) {
                    // Both branches open the same shop through onClickViewShop; only the label and
                    // the styling depend on matched.
                    PrimaryButton(
                        label = "It's a match!",
                        onClick = {
                            onClickViewShop(item.shop)
                        },
                        paddingValues = PaddingValues(
                            defaultDimensions.medium,
                            cornerRadius
                        ),
                        customBackgroundColor = milkTea,
                        customTextColor = pureWhite
                    )
                } else {
                    TertiaryButton(
                        label = "I want this",
                        onClick = {
                            onClickViewShop(item.shop)
                        },
                        iconResId = R.drawable.ic_chevron_up_16,
                        backgroundColor = barleyShade2,
                        labelStyle = Font.subtext()
                    )
                }
            }

            VerticalSpacer(defaultDimensions.medium)

            // Swipe buttons
            Row(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = defaultDimensions.medium),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // A null indication removes the press ripple, and each icon remembers its own
                // interaction source.
                Image(
                    painter = painterResource(id = R.drawable.ic_swipe_left),
                    contentDescription = "Swipe left",
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { cardStackController.swipeLeft() }
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_swipe_right),
                    contentDescription = "Swipe right",
                    modifier = Modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null
                    ) { cardStackController.swipeRight() }
                )
            }

            VerticalSpacer(defaultDimensions.medium)
        }

    }
}

// @formatter:off
fun Modifier.moveTo(x: Float, y: Float) = this.then(Modifier.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    // Reports the child's own size, so the parent reserves the same space as before the move. Only
    // the drawing position shifts.
    layout(placeable.width, placeable.height){
        // placeRelative mirrors the x offset in right-to-left layouts.
        this.placeMoved(placeable, x, y)
    }
})

/**
 * The child is always measured, even when hidden, so its measurement work still runs.
 */
fun Modifier.visible(visible: Boolean = true) = this.then(Modifier.layout { measurable, constraints ->
    val placeable = measurable.measure(constraints)
    if (visible) {
        layout(placeable.width, placeable.height) {
            this.placeVisible(placeable)
        }
    } else {
        // Reporting a 0 by 0 size takes the child out of the layout, so its siblings close the
        // gap. This differs from setting alpha to zero, which keeps the space.
        layout(0, 0){
            this.placeHidden()
        }
    }
})
// @formatter:on

/**
 * Places the child moved by x and y pixels (rounded).
 */
private fun Placeable.PlacementScope.placeMoved(placeable: Placeable, x: Float, y: Float) {
    placeable.placeRelative(x.roundToInt(), y.roundToInt())
}

private fun Placeable.PlacementScope.placeVisible(placeable: Placeable) {
    // Placed at the origin of its own box, with no offset.
    placeable.placeRelative(0, 0)
}

/**
 * Places nothing, so the hidden child is not drawn.
 */
private fun Placeable.PlacementScope.placeHidden() {}

/**
 * Fades a card in from transparent over 500 ms.
 */
private suspend fun Animatable<Float, AnimationVector1D>.animateOpacity() {
    // Snapping first restarts the fade from transparent, even when the previous fade is still
    // running or has already reached 1.
    snapTo(0f)
    animateTo(1f, animationSpec = tween(durationMillis = 500, easing = FastOutSlowInEasing))
}

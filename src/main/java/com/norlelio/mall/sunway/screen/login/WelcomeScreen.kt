/*
 * Builds the welcome screen: a heading with sign-up, login and dismiss actions above a collage of
 * three mall pictures. Five infinite transitions feed scale and horizontal offset values into each
 * picture's graphics layer, so the pictures slowly zoom and sway. Three coroutines started with
 * the screen tick once a second. When a slot's counter reaches zero, its coroutine picks a new
 * picture index, and that slot's Crossfade blends the new picture in. Navigation goes through the
 * optional navigator, so the screen also renders without one.
 */
package com.norlelio.mall.sunway.screen.login

import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.LoginMobileScreenDestination
import com.norlelio.mall.sunway.screen.destinations.SignUpMobileScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.PrimaryButton
import com.norlelio.mall.sunway.ui.component.SecondaryButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.darkGrey
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import kotlinx.coroutines.delay

import kotlin.time.Duration.Companion.seconds

/**
 * The navigator defaults to null so the preview can build the screen; with null, every click
 * handler does nothing because of the safe calls.
 */
@DialogNavGraph
@Composable
fun WelcomeScreen(
    navigator: DestinationsNavigator? = null
) {
    // Each animated value has its own infinite transition, so each runs on its own clock from the
    // first composition and keeps cycling until the screen leaves composition.
    val image1ZoomTransition = rememberInfiniteTransition(label = "1Zoom")
    val image1YTransition = rememberInfiniteTransition(label = "1Y")
    val image2XTransition = rememberInfiniteTransition(label = "2X")
    val image2ZoomTransition = rememberInfiniteTransition(label = "2Zoom")
    val image3ZoomTransition = rememberInfiniteTransition(label = "3Zoom")

    // Scale for the left picture moves between 4.8 and 5.2, passing 5.0, in straight-line steps.
    // RepeatMode.Reverse plays each cycle backwards after forwards, so the zoom eases back instead
    // of snapping to 4.8. At a scale near 5, the clipped box shows only about the central fifth of
    // the picture in each direction.
    val image1Zoom = image1ZoomTransition.animateFloat(
        initialValue = 4.8f,
        targetValue = 5.2f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 2_000
                4.8f at 0 with LinearEasing
                5f at 1000 with LinearEasing
                5.2f at 2000 with LinearEasing
                5f at 3000 with LinearEasing
                4.8f at 4000 with LinearEasing
            },
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // Horizontal offset in pixels for the left picture: 4 at the start, 0 at one second, -4 at two
    // seconds and back again. It sways 8 pixels end to end over the four-second keyframe span.
    val image1X = image1YTransition.animateFloat(
        initialValue = 4f,
        targetValue = -4f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 4_000
                4f at 0 with LinearEasing
                0f at 1000 with LinearEasing
                -4f at 2000 with LinearEasing
                0f at 3000 with LinearEasing
                4f at 4000 with LinearEasing
            },
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // This sway has the same shape for the upper right picture, but moves only 0.7 pixels either
    // side of center.
    val image2X = image2XTransition.animateFloat(
        initialValue = -0.7f,
        targetValue = 0.7f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 4_000
                -0.7f at 0 with LinearEasing
                0f at 1000 with LinearEasing
                0.7f at 2000 with LinearEasing
                0f at 3000 with LinearEasing
                -0.7f at 4000 with LinearEasing
            },
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // Zoom for the upper right picture runs from 1.3 to 1.6, with 1.45 at the one-second keyframe.
    // A factor above 1 keeps the picture edges outside the clipped box while it sways.
    val image2Zoom = image2ZoomTransition.animateFloat(
        initialValue = 1.3f,
        targetValue = 1.6f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 2_000
                1.3f at 0 with LinearEasing
                1.45f at 1000 with LinearEasing
                1.6f at 2000 with LinearEasing
                1.45f at 3000 with LinearEasing
                1.3f at 4000 with LinearEasing
            },
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // Zoom for the lower right picture runs from 1.0 to 1.4. This slot gets no translation, so at
    // scale 1.0 its edges meet the box exactly.
    val image3Zoom = image3ZoomTransition.animateFloat(
        initialValue = 1f,
        targetValue = 1.4f,
        animationSpec = infiniteRepeatable(
            animation = keyframes {
                durationMillis = 2_000
                1f at 0 with LinearEasing
                1.2f at 1000 with LinearEasing
                1.4f at 2000 with LinearEasing
                1.2f at 3000 with LinearEasing
                1f at 4000 with LinearEasing
            },
            repeatMode = RepeatMode.Reverse
        ),
        label = ""
    )

    // Seconds left before each slot swaps pictures. rememberSaveable keeps the countdown across
    // configuration changes. The random starts (5 to 10 seconds for slot 1, 4 to 8 and 3 to 6 for
    // the others) stagger the first swaps, so the slots seldom change at the same moment.
    val counter1 = rememberSaveable { mutableIntStateOf((5..10).random()) }
    val counter2 = rememberSaveable { mutableIntStateOf((4..8).random()) }
    val counter3 = rememberSaveable { mutableIntStateOf((3..6).random()) }

    // Current picture index for each slot. The ranges 1–4, 5–8 and 9–12 do not overlap, and each
    // index maps to a different drawable, so no two slots show the same picture at once.
    val random1 = remember { mutableIntStateOf((1..4).random()) }
    val random2 = remember { mutableIntStateOf((5..8).random()) }
    val random3 = remember { mutableIntStateOf((9..12).random()) }

    // Each image slot counts down once per second and then switches to another random picture
    LaunchedEffect(Unit) {
        // The condition stays true because the counter is reset in the same step that it reaches
        // 0. The loop therefore runs until the effect is cancelled when the screen leaves
        // composition, and the delay is where that cancellation takes effect.
        while (counter1.intValue > 0) {
            delay(1.seconds)
            counter1.intValue--
            if (counter1.intValue == 0) {
                val previous1 = random1.intValue
                // Redraw until the index differs, so every swap changes the picture and the
                // Crossfade gets a new target. With four choices this takes 4/3 draws on average.
                while (random1.intValue == previous1) {
                    random1.intValue = (1..4).random()
                }
                // After the random first wait, slot 1 swaps every 5 seconds; a start of 7 gives
                // swaps at 7, 12 and 17 seconds.
                counter1.intValue = 5
            }
        }
    }

    // Same countdown for slot 2 with indices 5 to 8: after a first wait of 4 to 8 seconds, it
    // swaps every 4 seconds.
    LaunchedEffect(Unit) {
        while (counter2.intValue > 0) {
            delay(1.seconds)
            counter2.intValue--
            if (counter2.intValue == 0) {
                val previous2 = random2.intValue
                while (random2.intValue == previous2) {
                    random2.intValue = (5..8).random()
                }
                counter2.intValue = 4
            }
        }
    }

    // Same countdown for slot 3 with indices 9 to 12: after a first wait of 3 to 6 seconds, it
    // swaps every 3 seconds.
    LaunchedEffect(Unit) {
        while (counter3.intValue > 0) {
            delay(1.seconds)
            counter3.intValue--
            if (counter3.intValue == 0) {
                val previous3 = random3.intValue
                while (random3.intValue == previous3) {
                    random3.intValue = (9..12).random()
                }
                counter3.intValue = 3
            }
        }
    }

    // Maps a slot index to its drawable. Indices 4 and 7 map to pictures 7 and 4, so slot 1 draws
    // from pictures 1, 2, 3 and 7, and slot 2 from 5, 6, 4 and 8. An index outside 1..12 falls
    // back to the first picture, though the coroutines above only produce 1 to 12.
    fun getMallImageResId(index: Int): Int {
        return when (index) {
            1 -> R.drawable.im_welcome_screen_1
            2 -> R.drawable.im_welcome_screen_2
            3 -> R.drawable.im_welcome_screen_3
            4 -> R.drawable.im_welcome_screen_7
            5 -> R.drawable.im_welcome_screen_5
            6 -> R.drawable.im_welcome_screen_6
            7 -> R.drawable.im_welcome_screen_4
            8 -> R.drawable.im_welcome_screen_8
            9 -> R.drawable.im_welcome_screen_9
            10 -> R.drawable.im_welcome_screen_10
            11 -> R.drawable.im_welcome_screen_11
            12 -> R.drawable.im_welcome_screen_12
            else -> R.drawable.im_welcome_screen_1
        }
    }

    // Only the top inset from the Scaffold is applied, so the picture row reaches the bottom of
    // the container.
    Scaffold(
        containerColor = barley
    ) { scaffoldPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = scaffoldPadding.calculateTopPadding()),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            // SpaceBetween in the outer column puts this text and button block at the top and the
            // picture row at the bottom, with the spare height between them.
            Column(
                modifier = Modifier
                    .padding(horizontal = defaultDimensions.medium),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                VerticalSpacer(defaultDimensions.large)
                VerticalSpacer()
                CustomText(
                    text = "Welcome to\nSunway Malls",
                    textStyle = Font.h1(),
                    textAlign = TextAlign.Center
                )
                VerticalSpacer(defaultDimensions.small)
                CustomText(
                    text = "Your Shopping Lifestyle Companion",
                    textStyle = Font.body1(),
                )
                VerticalSpacer(defaultDimensions.large)
                // Both buttons push a new destination through the navigator, while the text below
                // pops back instead.
                PrimaryButton(
                    label = "Sign Up",
                    onClick = { navigator?.navigate(SignUpMobileScreenDestination()) }
                )
                VerticalSpacer()
                SecondaryButton(
                    label = "Existing Member? Login",
                    onClick = { navigator?.navigate(LoginMobileScreenDestination) }
                )
                VerticalSpacer()
                // This is plain clickable text rather than a button; navigateUp leaves this screen
                // and returns to the one before it.
                CustomText(
                    text = "Maybe later",
                    color = darkGrey,
                    modifier = Modifier
                        .clickable { navigator?.navigateUp() }
                )
                VerticalSpacer()
                VerticalSpacer(defaultDimensions.small)
            }
            // Two equal-width halves: the left slot, and a right side that its inner weights split
            // into two stacked slots of equal height.
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The clip keeps the left picture, scaled about five times, from drawing over the
                // neighbouring slot or the text above.
                Box(
                    modifier = Modifier
                        .clip(RectangleShape)
                        .weight(1f)
                        .fillMaxHeight(),
                ) {
                    // When random1 changes, the old and new pictures overlap for two seconds. The
                    // lambda receives each layer's own index, so the outgoing picture keeps its
                    // drawable while it fades.
                    Crossfade(
                        targetState = random1.intValue,
                        label = "1",
                        animationSpec = tween(durationMillis = 2000)
                    ) {
                        Image(
                            painter = painterResource(id = getMallImageResId(it)),
                            contentDescription = null,
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxSize()
                                .graphicsLayer {
                                    // The animated values are read inside the layer block, so each
                                    // frame updates only the layer and not the composition or
                                    // layout.
                                    scaleX = image1Zoom.value
                                    scaleY = image1Zoom.value
                                    translationX = image1X.value
                                }
                        )
                    }
                }

                Box(
                    modifier = Modifier
                        .clip(RectangleShape)
                        .weight(1f)
                ) {
                    Column(
                        modifier = Modifier,
                        verticalArrangement = Arrangement.Top
                    ) {
                        // The weights of this box and its sibling split the right column's height
                        // in half; the clip stops the zoomed picture spilling into the other half.
                        Box(
                            modifier = Modifier
                                .clip(RectangleShape)
                                .weight(1f)
                        ) {
                            // Crossfades slot 2 over two seconds whenever random2 changes, keyed
                            // by each layer's own index.
                            Crossfade(
                                targetState = random2.intValue,
                                label = "2",
                                animationSpec = tween(durationMillis = 2000)
                            ) {
                                Image(
                                    painter = painterResource(id = getMallImageResId(it)),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .graphicsLayer {
                                            scaleX = image2Zoom.value
                                            scaleY = image2Zoom.value
                                            translationX = image2X.value
                                        }
                                )
                            }
                        }
                        Box(
                            modifier = Modifier
                                .clip(RectangleShape)
                                .weight(1f)
                        ) {
                            // Crossfades slot 3 over two seconds whenever random3 changes; this
                            // picture only zooms and does not sway.
                            Crossfade(
                                targetState = random3.intValue,
                                label = "3",
                                animationSpec = tween(durationMillis = 2000)
                            ) {
                                Image(
                                    painter = painterResource(id = getMallImageResId(it)),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .fillMaxSize()
                                        .graphicsLayer {
                                            scaleX = image3Zoom.value
                                            scaleY = image3Zoom.value
                                        }
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders with no navigator, so the buttons and the Maybe later text do nothing here.
 */
@Preview
@Composable
fun WelcomeScreenPreview() {
    WelcomeScreen()
}

/*
 * Animates a swipeable card: the controller holds Animatable values for horizontal and vertical
 * offset, rotation, scale and opacity, all run in one supplied coroutine scope. swipeLeft and
 * swipeRight slide and tilt the card a full screen width aside and then call the matching
 * callback. They then snap the card back to center, shrunk and faded, and grow it in again.
 * returnCenter eases every value back to rest. rememberCardStackController builds the controller
 * from the composition's scope and the screen width in pixels.
 */
package com.norlelio.mall.sunway.screen.match_n_munch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@ExperimentalMaterialApi
class CardStackController(
    val scope: CoroutineScope,
    private val screenWidth: Float,
    internal val animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    val isSwipeable: Boolean = true,
) {
    var threshold = 0f

    /**
     * The swipe targets sit one full screen width from center, so a card at center ends fully
     * off-screen; with a width of 1080 px, left.x is -1080 and right.x is 1080.
     */
    val right = Offset(screenWidth, 0f)
    val left = Offset(-screenWidth, 0f)
    val center = Offset(0f, 0f)

    /**
     * Rest values are offset 0, rotation 0, scale 1 and opacity 1, which returnCenter animates
     * back to.
     */
    val offsetX = Animatable(0f)
    val offsetY = Animatable(0f)
    val rotation = Animatable(0f)
    val scale = Animatable(1f)
    val opacity = Animatable(1f)

    /**
     * Both callbacks are no-ops by default and fire only after the slide-out has finished and only
     * when isSwipeable is true.
     */
    var onSwipeLeft: () -> Unit = {}
    var onSwipeRight: () -> Unit = {}

    fun swipeLeft() {
        scope.launch {
            // Slide and tilt run at once in separate async jobs, and both are awaited so the
            // callback and the reset start only after each has finished.
            val offsetXJob = scope.async {
                offsetX.animateTo(
                    left.x,
                    animationSpec = animationSpec
                )
            }
            val rotationJob = scope.async {
                // The card tilts by -10 while leaving to the left, mirrored by +10 in swipeRight.
                rotation.animateTo(-10f, animationSpec = animationSpec)
            }
            offsetXJob.await()
            rotationJob.await()

            // With isSwipeable false, the full animation still plays but no callback is made.
            if (isSwipeable) {
                onSwipeLeft()
            }

            // Reset the card to the center, shrunk and faded, before it grows back in
            val opacityJob = scope.async {
                opacity.snapTo(0.3f)
            }
            val rotationBackJob = scope.async {
                rotation.snapTo(0f)
            }
            val offsetX2Job = scope.async {
                offsetX.snapTo(center.x)
            }
            val scaleJob = scope.async {
                scale.snapTo(0f)
            }
            // All snaps finish before the grow-in starts, so the following animations begin from
            // scale 0 and opacity 0.3.
            opacityJob.await()
            rotationBackJob.await()
            offsetX2Job.await()
            scaleJob.await()

            // Opacity takes 1000 ms but scale only 250 ms, so the card reaches full size while it
            // is still partly transparent.
            launch {
                opacity.animateTo(
                    1f,
                    animationSpec = tween(
                        durationMillis = 1000,
                        easing = FastOutSlowInEasing
                    )
                )
            }
            launch {
                scale.animateTo(
                    1f,
                    animationSpec = tween(
                        durationMillis = 250,
                        easing = FastOutSlowInEasing
                    )
                )
            }
        }
    }

    /**
     * Mirrors swipeLeft with the right-hand target, a tilt of +10 and onSwipeRight.
     */
    fun swipeRight() {
        scope.launch {
            val offsetXJob = scope.async {
                offsetX.animateTo(
                    right.x,
                    animationSpec = animationSpec
                )
            }
            val rotationJob = scope.async {
                rotation.animateTo(10f, animationSpec = animationSpec)
            }
            offsetXJob.await()
            rotationJob.await()

            if (isSwipeable) {
                onSwipeRight()
            }

            // Reset the card to the center, shrunk and faded, before it grows back in
            val opacityJob = scope.async {
                opacity.snapTo(0.3f)
            }
            val rotationBackJob = scope.async {
                rotation.snapTo(0f)
            }
            val offsetX2Job = scope.async {
                offsetX.snapTo(center.x)
            }
            val scaleJob = scope.async {
                scale.snapTo(0f)
            }
            opacityJob.await()
            rotationBackJob.await()
            offsetX2Job.await()
            scaleJob.await()

            launch {
                opacity.animateTo(
                    1f,
                    animationSpec = tween(
                        durationMillis = 1000,
                        easing = FastOutSlowInEasing
                    )
                )
            }
            launch {
                scale.animateTo(
                    1f,
                    animationSpec = tween(
                        durationMillis = 250,
                        easing = FastOutSlowInEasing
                    )
                )
            }
        }
    }

    /**
     * Each value animates in its own coroutine, so all five move together and the call returns at
     * once. offsetY is reset only here, since the swipe methods never move it.
     */
    fun returnCenter() {
        scope.launch {
            offsetX.animateTo(
                center.x,
                animationSpec = animationSpec
            )
        }
        scope.launch {
            offsetY.animateTo(
                center.y,
                animationSpec = animationSpec
            )
        }
        scope.launch {
            rotation.animateTo(0f, animationSpec = animationSpec)
        }
        scope.launch {
            opacity.animateTo(1f, animationSpec = animationSpec)
        }
        scope.launch {
            scale.animateTo(1f, animationSpec = animationSpec)
        }
    }
}

/**
 * Remembers a controller sized to the screen width in pixels, so a swiped card leaves the screen
 * completely. A change of isEnableSwipe gives a new controller with that setting.
 */
@ExperimentalMaterialApi
@Composable
fun rememberCardStackController(
    animationSpec: AnimationSpec<Float> = SwipeableDefaults.AnimationSpec,
    isEnableSwipe: Boolean = true,
): CardStackController {
    val scope = rememberCoroutineScope()
    // Converts the screen width from dp to pixels through the current density; for example, 360 dp
    // at density 3 gives 1080 px.
    val screenWidth = with(LocalDensity.current) { LocalConfiguration.current.screenWidthDp.dp.toPx() }
    // Keyed only on isEnableSwipe, so a changed animationSpec or screen width keeps the existing
    // controller until isEnableSwipe changes.
    return remember(isEnableSwipe) {
        CardStackController(
            scope = scope,
            screenWidth = screenWidth,
            animationSpec = animationSpec,
            isSwipeable = isEnableSwipe
        )
    }
}

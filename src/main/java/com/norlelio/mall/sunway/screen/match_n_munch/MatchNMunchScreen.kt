/*
 * Shows a swipeable stack of restaurant cards for one mall, driven by a view model that is created
 * with that mall's id. The screen observes the view model's LiveData for the cards, the match
 * flag, the confetti flag, the shake flag and the swipe-enabled flag, and hands them to CardStack
 * with a fallback for each null. Left swipes, right swipes and an empty stack all call
 * randomiseRestaurants, passing isLiked as false, as true, or not at all. A shake posts true to
 * isShaken, and a confetti overlay reports back to the view model through ended. The navigator is
 * nullable, so without one the back and view-shop taps do nothing.
 */
package com.norlelio.mall.sunway.screen.match_n_munch

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.KonfettiPresets
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.utils.screenHeight
import com.norlelio.mall.sunway.utils.screenWidth
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.compose.OnParticleSystemUpdateListener
import nl.dionsegijn.konfetti.core.PartySystem

@OptIn(ExperimentalMaterialApi::class)
@DialogNavGraph
@Composable
fun MatchNMunchScreen(
    args: MatchNMunchNavArgs,
    navigator: DestinationsNavigator? = null
) {
    // The factory passes the mall id to the view model, and viewModel() only uses the factory when
    // it first creates the instance for this owner, so recompositions reuse the same view model
    // and its state.
    val vm = viewModel<MatchNMunchViewModel>(factory = MatchNMunchFactory(args.mall.id))
    val restaurantLocations by vm.cards.observeAsState()
    // Width divided by height; CardStack receives this ratio rather than the raw screen size.
    val screenAspectRatio = screenWidth / screenHeight
    // Unlike the values around it, this one is held as a State and read through .value only where
    // CardStack is called.
    val iaMatched = vm.iaMatched.observeAsState()
    val isAnimatingConfetti by vm.isAnimatingConfetti.observeAsState()
    val isShaken by vm.isShaken.observeAsState()
    val isEnableSwipe by vm.isEnableSwipe.observeAsState()
    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Match n' Munch!",
                onClickBack = {
                    navigator?.navigateUp()
                }
            )
        },
        containerColor = barley

    ) { innerPadding ->
        Box(
            modifier = Modifier.padding(top = innerPadding.calculateTopPadding()),
            contentAlignment = Alignment.TopStart
        ) {
            // Composed first inside the outer Box, so the faded background image is drawn behind
            // the text and the cards and stays anchored to the bottom edge.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.BottomCenter
            ) {
                Image(
                    painter = painterResource(id = R.drawable.im_background_food),
                    contentScale = ContentScale.FillWidth,
                    alpha = 0.3f,
                    contentDescription = "Background"
                )
            }
            // SpaceBetween keeps the heading block at the top and places the card stack lower
            // down.
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start,
            ) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    VerticalSpacer(height = defaultDimensions.small)
                    CustomText(
                        "Let's match you with a restaurant!",
                        textStyle = Font.body1(isBold = true),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                    VerticalSpacer(height = defaultDimensions.extraSmall)
                    CustomText(
                        "The more you swipe, the better the match",
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }

                VerticalSpacer(height = defaultDimensions.large)

                // Until the view model emits, cards fall back to an empty list, matched and
                // isShaken to false, and swiping to enabled.
                CardStack(
                    items = restaurantLocations ?: mutableListOf(),
                    onSwipeLeft = {
                        vm.randomiseRestaurants(isLiked = false)
                    },
                    onSwipeRight = {
                        vm.randomiseRestaurants(isLiked = true)
                    },
                    onEmptyStack = {
                        vm.randomiseRestaurants()
                    },
                    onClickViewShop = { location ->
                        navigator?.navigate(ShopDetailsScreenDestination(location.id, true))
                    },
                    screenAspectRatio = screenAspectRatio,
                    matched = iaMatched.value ?: false,
                    isShaken = isShaken ?: false,
                    onShaken = {
                        vm.isShaken.postValue(true)
                    },
                    isEnableSwipe = isEnableSwipe ?: true
                )
            }

            // The flag is a nullable Boolean, so comparing with true treats a null value, before
            // the first emission, as no confetti.
            if (isAnimatingConfetti == true) {
                KonfettiView(
                    modifier = Modifier.fillMaxSize(),
                    parties = KonfettiPresets.explode(),
                    updateListener = object : OnParticleSystemUpdateListener {
                        override fun onParticleSystemEnded(
                            system: PartySystem,
                            activeSystems: Int
                        ) {
                            // The callback runs each time a particle system ends. ended is only
                            // called once the count of still-active systems reaches zero, which
                            // happens after the last explosion in the preset has finished.
                            if (activeSystems == 0) {
                                vm.ended()
                            }
                        }

                    }
                )
            }

        }
    }
}

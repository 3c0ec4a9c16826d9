/*
 * Renders a shop's detail page, either as a full screen or, through ShopDetailsBottomModal, as a
 * bottom modal. A ShopDetailsViewModel built from shopId exposes the shop and the current mall as
 * LiveData, which is observed as Compose state and drives every section. The click handlers are
 * built by action factories that take the navigator, and most also take shopState as the State
 * object itself rather than its current value. Analytics logs one shop view when the screen first
 * enters composition.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsDirectory
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.isMapDataAvailable
import com.norlelio.mall.sunway.data.manager_cms.models.getMallObj
import com.norlelio.mall.sunway.data.manager_cms.models.getPromotionsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getShopsObj
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.promotion.PromotionSeeAll
import com.norlelio.mall.sunway.ui.component.CustomAsyncImage
import com.norlelio.mall.sunway.ui.component.CustomLongText
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.HorizontalDivider
import com.norlelio.mall.sunway.ui.component.TopNavigationBar
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.pureWhite
import com.norlelio.mall.sunway.utils.getScreenWidth
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * Modal entry point that reuses the full screen with isModal set to true, so the top bar is
 * dropped and a close icon is drawn inside the content.
 */
@Destination
@Composable
fun ShopDetailsBottomModal(
    shopId: Int,
    navigator: DestinationsNavigator? = null
) {
    ShopDetailsScreen(shopId, true, navigator)
}

/**
 * navigator defaults to null so the screen can be composed without navigation, as the preview
 * below does.
 */
@DialogNavGraph
@Destination
@Composable
fun ShopDetailsScreen(
    shopId: Int,
    isModal: Boolean = false,
    navigator: DestinationsNavigator? = null
) {
    // shopId reaches the ViewModel only through the factory, and the factory is consulted only
    // when no instance of this class is already in the current owner's store.
    val viewModel: ShopDetailsViewModel = viewModel(factory = ShopDetailsFactory(shopId))
    // The State object is kept separately because several actions below receive shopState itself,
    // while the delegated shop is used for plain reads.
    val shopState = viewModel.shop.observeAsState()
    val shop by shopState
    val currentMall by viewModel.currentMall.observeAsState()
    val scrollState = rememberScrollState()
    // Recomputed on every recomposition, and a null mall counts as having no map data.
    val isMapAvailable = currentMall?.isMapDataAvailable() == true
    // remember has no key here, so this initial value is fixed at first composition. The effect
    // below keeps it in step: if the mall is null at first, the text starts as "Go Now (Coming
    // Soon)", and once a mall with map data arrives the effect relaunches and sets "Go Now".
    var goNowButtonText by remember { mutableStateOf(if (isMapAvailable) "Go Now" else "Go Now (Coming Soon)") }

    LaunchedEffect(currentMall) {
        val available = currentMall?.isMapDataAvailable() == true
        goNowButtonText = if (available) "Go Now" else "Go Now (Coming Soon)"
    }

    // Track shop detail view
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once per entry into composition. It passes whatever shop
        // holds at that moment, and later changes to shop do not relaunch it. The mall is read
        // from Repository rather than from the ViewModel.
        AnalyticsDirectory.logShopViewed(
            Repository.currentMall.value?.getMallData(),
            shop
        )
    }

    // Only the top inset from contentPadding is applied, and when isModal is true no topBar is
    // given at all.
    Scaffold(
        topBar = { if (!isModal) TopNavigationBar(screenTitle = "Shop Details", onClickBack = NavigateUpAction(navigator)) },
        containerColor = barley,
        content = { contentPadding ->
            Column(
                Modifier
                    .padding(top = contentPadding.calculateTopPadding())
                    .verticalScroll(scrollState)
            ) {
                Column(
                    modifier = Modifier
                        .padding(horizontal = defaultDimensions.medium),
                ) {
                    // The modal variant has no top bar, so this close icon provides the way back.
                    if (isModal) {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopEnd
                        ) {
                            // indication = null removes the ripple, and the remembered interaction
                            // source persists across recompositions.
                            Image(
                                painter = painterResource(id = R.drawable.ic_close),
                                contentDescription = "Close",
                                modifier = Modifier
                                    .padding(top = defaultDimensions.medium)
                                    .size(24.dp)
                                    .clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null,
                                        onClick = NavigateUpNestedAction(navigator)
                                    )
                            )
                        }
                        VerticalSpacer()
                    }

                    // Image
                    Box(
                        modifier = Modifier.background(pureWhite),
                        contentAlignment = Alignment.BottomCenter
                    ) {
                        // Calling toString() on a null first image gives the string "null", so the
                        // model is never null here. The logo below uses ?.toString() instead,
                        // which passes null through.
                        CustomAsyncImage(
                            modifier = Modifier.aspectRatio(1f),
                            model = shop?.images?.firstOrNull().toString(),
                            contentDescription = shop?.title,
                            contentScale = ContentScale.FillHeight,
                            isZoomable = true
                        )

                        // The offset pushes the logo tile 70dp down so that it overhangs the
                        // bottom of the hero image. It does not take up layout space, which is why
                        // two large spacers follow.
                        Box(
                            modifier = Modifier.offset(y = 70.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The size is a fraction of the screen width, so a width of 360 gives
                            // 360 × 0.267 = 96.12dp. The rounded background is drawn before the
                            // clip, and the barley-coloured border is drawn inside the clipped
                            // shape.
                            Box(
                                Modifier
                                    .background(
                                        pureWhite,
                                        RoundedCornerShape(8.dp)
                                    )
                                    .size((getScreenWidth() * 0.267).dp)
                                    .aspectRatio(
                                        ratio = 1f
                                    )
                                    .clip(RoundedCornerShape(8.dp))
                                    .border(
                                        width = 3.dp,
                                        color = barley,
                                        shape = RoundedCornerShape(8.dp)
                                    ),
                                contentAlignment = Alignment.Center,
                            ) {
                                CustomAsyncImage(
                                    modifier = Modifier.padding(3.dp),
                                    model = shop?.logo?.toString(),
                                    contentDescription = shop?.title,
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }
                    }

                    // Both spacers leave vertical room for the offset logo, which would otherwise
                    // overlap the shop name.
                    VerticalSpacer(height = defaultDimensions.large)
                    VerticalSpacer(height = defaultDimensions.large)

                    //Name
                    CustomText(
                        shop?.title ?: "---",
                        textStyle = Font.h3(),
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )

                    // The mall row below sits outside this padded column and receives shopState,
                    // not the shop value.
                    VerticalSpacer()
                }

                //Mall
                FieldButton(
                    title = shop?.getMallObj()?.title ?: "---",
                    trailingIconResId = R.drawable.ic_location,
                    isClickable = true,
                    onFieldClick = OpenAboutMallAction(shopState, navigator)
                )

                //Go Now
                Box(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    contentAlignment = Alignment.TopStart
                ) {
                    HorizontalDivider()
                }
                // When map data is missing, the venue is hidden and the row is disabled, but it is
                // still given the map action.
                FieldButton(
                    title = goNowButtonText,
                    value = if (isMapAvailable) shop?.venue ?: "---" else "",
                    trailingIconResId = R.drawable.ic_navigate,
                    isEnabled = isMapAvailable,
                    isClickable = true,
                    onFieldClick = OpenMapAction(shopState, navigator)
                )

                //Contact
                Box(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                    contentAlignment = Alignment.TopStart
                ) {
                    HorizontalDivider()
                }
                // This action gets the raw shopId rather than shopState, so it does not depend on
                // the shop having loaded.
                FieldButton(
                    title = "Contact",
                    value = "",
                    trailingIconResId = R.drawable.ic_chat,
                    isClickable = true,
                    onFieldClick = OpenShopContactAction(navigator, shopId)
                )

                //Description
                Column(
                    modifier = Modifier.padding(horizontal = defaultDimensions.medium),
                ) {
                    HorizontalDivider()
                    VerticalSpacer()
                    // "---" is shown until the shop loads or when it has no description.
                    CustomLongText(shop?.description ?: "---")
                    VerticalSpacer(height = defaultDimensions.large)

                    //Promotions
                    shop?.getPromotionsObj()?.let {
                        if (it.isNotEmpty()) {
                            PromotionSeeAll(
                                promotions = it,
                                onClickPromotion = OpenPromotionDetailsAction(navigator),
                                onClickSeeAll = OpenPromotionListAction(navigator, shopState),
                                numOfItemsDisplay = 3
                            )
                            VerticalSpacer(height = defaultDimensions.large)
                        }
                    }

                    //Shops
                    shop?.getShopsObj()?.let {
                        if (it.isNotEmpty()) {
                            ShopSeeAll(
                                shops = it,
                                onClickShop = OpenShopDetailsAction(navigator),
                                onClickSeeAll = OpenShopListAction(navigator, shopState),
                                title = "Similar Shops",
                                numOfItemsDisplay = 3
                            )
                            VerticalSpacer(height = defaultDimensions.large)
                        }
                    }
                }
            }
        }
    )
}

@Composable
fun ShopDetailScreenPreview() {
    // Composes the full-screen variant with a fixed shop id, the default isModal of false and no
    // navigator.
    ShopDetailsScreen(shopId = 1)
}

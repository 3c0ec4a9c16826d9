/*
 * Shows a scrollable detail page for the promotion whose id is passed in, reading it as LiveData
 * from a view model built by a factory keyed on that id. Every field starts out null, so each text
 * falls back to "---" until the promotion loads. A one-shot effect logs a view event once the
 * promotion is present. The mall, shop, map and terms rows navigate through the optional
 * navigator, so taps do nothing when it is null. The terms section is composed only when the
 * promotion carries non-empty terms.
 */
package com.norlelio.mall.sunway.screen.promotion

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.compose.viewModel

import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.AnalyticsHome
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.getMallData
import com.norlelio.mall.sunway.data.manager_cms.models.formattedDate
import com.norlelio.mall.sunway.data.manager_cms.models.getLotNumber
import com.norlelio.mall.sunway.data.manager_cms.models.getMallObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.getShopObj
import com.norlelio.mall.sunway.screen.DialogNavGraph
import com.norlelio.mall.sunway.screen.destinations.AboutMallScreenDestination
import com.norlelio.mall.sunway.screen.destinations.ShopDetailsScreenDestination
import com.norlelio.mall.sunway.screen.destinations.TermsScreenDestination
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
import com.norlelio.mall.sunway.utils.launchMap
import com.ramcosta.composedestinations.annotation.Destination
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

@DialogNavGraph
@Destination
@Composable
fun PromotionDetailsScreen(
    promotionId: Int,
    navigator: DestinationsNavigator? = null
) {
    // viewModel returns the instance already stored for the current owner, so the factory, and
    // with it promotionId, is used only when no such instance exists yet.
    val model: PromotionDetailsViewModel = viewModel(factory = PromotionDetailsFactory(promotionId))
    val promotion by model.promotion.observeAsState()
    val currentMall by model.currentMall.observeAsState()
    val scrollState = rememberScrollState()

    // Event: Viewed Promotion
    LaunchedEffect(promotion != null) {
        // The effect is keyed on promotion != null, so it runs once with false on first
        // composition and again when the key flips to true. This guard skips the first run, so the
        // event is logged once per load. Replacing one loaded promotion with another keeps the key
        // true and logs nothing.
        if (promotion == null) return@LaunchedEffect
        // The mall comes from the repository's current value at the moment of logging rather than
        // from the view model. If it is null, the safe call passes null to the logger.
        val malls = Repository.currentMall.value
        AnalyticsHome.logPromotionViewed(malls?.getMallData(), promotion)
    }

    Scaffold(
        topBar = {
            TopNavigationBar(
                screenTitle = "Deal Details",
                onClickBack = { navigator?.navigateUp() },
            )
        },
        containerColor = barley
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding())
                .verticalScroll(state = scrollState)
        ) {

            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                // Calling toString on a null image gives the text "null", so before loading the
                // loader receives that string rather than null.
                CustomAsyncImage(
                    modifier = Modifier.aspectRatio(1f),
                    model = promotion?.image.toString(),
                    contentDescription = promotion?.title,
                    contentScale = ContentScale.FillWidth,
                )

                VerticalSpacer()

                // formattedDate is an extension on the promotion model. The safe call leaves it
                // unevaluated while the promotion is null.
                CustomText(
                    text = promotion?.formattedDate ?: "---",
                    textStyle = Font.subtext(),
                )

                VerticalSpacer()

                CustomText(
                    text = promotion?.title ?: "---",
                    textStyle = Font.h3(),
                )
                VerticalSpacer()
            }

            // Mall
            FieldButton(
                title = promotion?.getMallObj()?.title ?: "---",
                leadingIconResId = R.drawable.ic_location,
                isClickable = true,
                onFieldClick = {
                    promotion?.getMallType()?.let {
                        // The destination takes the mall code (MallType.value), which is what the
                        // about-mall screen matches against.
                        navigator?.navigate(AboutMallScreenDestination(mallCode = it.value))
                    }
                }
            )
            // Wrapping the divider in a padded Box insets it to match the medium horizontal margin
            // of the surrounding content.
            Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                HorizontalDivider()
            }

            // Shop
            FieldButton(
                title = "Shop",
                value = promotion?.getShopObj()?.title ?: "---",
                leadingIconResId = R.drawable.ic_shop,
                isClickable = true,
                onFieldClick = {
                    promotion?.let {
                        // The destination receives the promotion's raw shop field, not the object
                        // resolved by getShopObj. Tapping therefore navigates even when the shop
                        // title shows "---".
                        navigator?.navigate(ShopDetailsScreenDestination(it.shop))
                    }
                },
            )
            Box(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                HorizontalDivider()
            }

            FieldButton(
                title = "Go Now",
                value = promotion?.getShopObj()?.getLotNumber() ?: "---",
                leadingIconResId = R.drawable.ic_navigate,
                isClickable = true,
                onFieldClick = {
                    promotion?.getShopObj()?.let {
                        // The map is launched only when getShopObj resolves a shop. The navigator
                        // is passed through as is, including null.
                        launchMap(navigator, it)
                    }
                },
            )

            Column(modifier = Modifier.padding(horizontal = defaultDimensions.medium)) {
                HorizontalDivider()
                VerticalSpacer()
                CustomLongText(
                    text = promotion?.description ?: "---",
                    isExpandable = false,
                )
                VerticalSpacer()
            }

            // isNullOrEmpty().not() is true only for a loaded promotion whose term is non-null and
            // non-empty. For example, an empty string or a missing promotion both hide the whole
            // section.
            if(promotion?.term.isNullOrEmpty().not()) {
                HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))

                FieldButton(
                    title = "Terms and Conditions",
                    isClickable = true,
                    onFieldClick = {
                        navigator?.navigate(TermsScreenDestination(terms = promotion?.term))
                    }
                )
                HorizontalDivider(modifier = Modifier.padding(horizontal = defaultDimensions.medium))
                VerticalSpacer()
            }

        }
    }
}

@Composable
@Preview
fun PromotionDetailScreenPreview() {
    // The preview uses id 1 with no navigator, so every row's click handler is a no-op here.
    PromotionDetailsScreen(1)
}

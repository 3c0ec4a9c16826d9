package com.norlelio.mall.sunway.screen.directory

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.analytics.Analytics
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.isMapDataAvailable
import com.norlelio.mall.sunway.data.manager_cms.models.levelsObj
import com.norlelio.mall.sunway.screen.destinations.DirectoryDescriptionScreenDestination
import com.norlelio.mall.sunway.ui.component.CustomDialog
import com.norlelio.mall.sunway.ui.component.CustomText
import com.norlelio.mall.sunway.ui.component.Icon
import com.norlelio.mall.sunway.ui.theme.Font
import com.norlelio.mall.sunway.ui.theme.barley
import com.norlelio.mall.sunway.ui.theme.defaultDimensions
import com.norlelio.mall.sunway.ui.theme.mainBlack
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import kotlinx.coroutines.launch

@OptIn(ExperimentalAnimationApi::class)
@SuppressLint("UnrememberedMutableState")
@Composable
fun DirectoryScreen(
    navigator: DestinationsNavigator? = null
) {
    // The model is scoped to the current ViewModelStoreOwner, so its state outlives recomposition.
    val model = viewModel<DirectoryViewModel>()

    // Each observed value is null until its LiveData emits, hence the fallbacks below.
    val currentMall by model.currentMall.observeAsState()
    val categories by model.categories.observeAsState()
    val locations by model.locations.observeAsState()
    val selectedCategoryId by model.selectedCategoryId.observeAsState()
    val sortedShops by model.sortedShops.observeAsState()
    // A fresh mutable copy is made on every recomposition. It is empty until the LiveData emits.
    val shopList = (model.shopLists.observeAsState().value ?: arrayListOf()).toMutableList()
    val searchKeyword by model.searchKeyword.observeAsState()
    val filteredShops by model.filteredShops.observeAsState()
    val currentSelectedMall by model.currentSelectedMall.observeAsState()


    // variable
    val currentScrollIndex = remember { mutableIntStateOf(0) }
    val filterButtonsScrollState = rememberLazyListState()
    val screenScrollState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    val _openDescriptionDialog = remember { mutableStateOf(false) }
    val _selectedLocation = remember { mutableStateOf<Location?>(null) }
    // The initial text is computed once, from the mall known at first composition, usually null.
    // The effect below keeps it in step when the mall arrives or changes.
    val _browseMapText = remember {
        mutableStateOf(
            if (currentMall?.let { isMapDataAvailable(it) } == true)
                "Browse map"
            else
                "Browse map (Coming Soon)"
        )
    }


    // Runs at first composition and again on every mall change.
    LaunchedEffect(currentMall) {
        _browseMapText.value = if (currentMall?.let { isMapDataAvailable(it) } == true)
            "Browse map"
        else
            "Browse map (Coming Soon)"
    }


    // Runs once per entry into composition. The keyword and locations may still be null here, so
    // the model gets an empty keyword or an empty list.
    LaunchedEffect(Unit) {
        // analytics
        Analytics.logDirectoryTabViewed()

        // load data
        model.onKeywordEntered(searchKeyword ?: "", locations?.toMutableList() ?: arrayListOf())
    }

    // Resets only when the observed mall differs from the one the model last handled, so coming
    // back to the screen for the same mall keeps the keyword and category. currentSelectedMall is
    // set first so a later recomposition with the same mall won't reset again.
    LaunchedEffect(currentMall) {
        if (currentSelectedMall != currentMall) {
            // reset
            model.currentSelectedMall.value = currentMall
            // -1 is the reset value for the selected category.
            model.selectedCategoryId.value = -1
            model.searchKeyword.value = ""
            // Data is reloaded and the filter reapplied after the keyword and category are
            // cleared, so the result covers the whole mall. The locations and categories used are
            // the values observed in this composition.
            model.updateData()

            // load all data again
            model.filterShops(locations ?: listOf(), categories ?: listOf())

            // scroll to top
            coroutineScope.launch {
                // Both lists go back to the first item so the new mall's content starts at the
                // top.
                filterButtonsScrollState.scrollToItem(0)
                screenScrollState.scrollToItem(0)
            }
        }
    }


    Scaffold() {
        // Only the top inset from the Scaffold is applied. The first 5% of the height fades from
        // mainBlack to barley.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = it.calculateTopPadding())
                .background(
                    Brush.verticalGradient(
                        0f to mainBlack,
                        0.05f to barley,
                        1f to barley,
                    ),
                ),
            state = screenScrollState
        ) {
            // category + shop list + chevron icon
            item {
                // The two stops at 0.3 give a hard edge instead of a blend. The top 30% stays
                // mainBlack to continue the header colour behind the search bar.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.verticalGradient(
                                colorStops = arrayOf(
                                    0.3f to mainBlack,
                                    0.3f to barley,
                                    1f to barley
                                )
                            )
                        ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // category header color
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(mainBlack)
                    ) {
                        Spacer(Modifier.height(getTopBarPadding()))
                    }

                    // take up space of search bar
                    Spacer(modifier = Modifier.padding(top = defaultDimensions.xlarge))

                    // search bar
                    SearchTextField(
                        searchKeyword ?: "",
                        hint = "Search by brand/category",
                        onKeywordChanged = {
                            model.searchKeyword.value = it
                            model.onKeywordEntered(it, filteredShops?.toMutableList() ?: arrayListOf())
                        }
                    )

                    // spacing
                    Spacer(modifier = Modifier.height(defaultDimensions.xxlarge))

                    // browse map entry
                    shopList.firstOrNull()?.let { listItem ->
                        ListItem(
                            navigator,
                            listItem.icon,
                            if ((currentMall == MallType.SU_MALL_ETS || currentMall == MallType.SU_MALL_IOI) && searchKeyword.isNullOrEmpty()) _browseMapText.value else listItem.title,
                            listItem.description
                        )
                    }
                    Spacer(modifier = Modifier.padding(top = defaultDimensions.medium))

                    // alphabets
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(barley),
                    ) {
                        Spacer(modifier = Modifier.padding(top = defaultDimensions.mediumLarge))

                        // Letter shortcuts only make sense for the full alphabetical list, so they
                        // are hidden while a keyword is entered.
                        if (searchKeyword.isNullOrEmpty()) {
                            ShopsAlphabet(sortedShops?.keys?.toList() ?: listOf()) { alphabet ->
                                currentScrollIndex.intValue = -1
                                // no scrolling to the "#" section for these malls
                                if (!(isIoiOrPyramid(currentMall) && alphabet == "#"))
                                    // Scrolling suspends, so it runs in the screen's coroutine
                                    // scope.
                                    coroutineScope.launch {
                                        scrollToListFloor(
                                            screenScrollState,
                                            alphabet
                                        )
                                    }
                            }
                        }
                    }

                    // shops transition
                    if (filteredShops.isNullOrEmpty()) {
                        // An empty or null filtered list shows this message even if sortedShops
                        // still holds entries.
                        Column(
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth()
                                .padding(
                                    vertical = defaultDimensions.large,
                                    horizontal = defaultDimensions.small
                                ),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CustomText(
                                value = "No results found",
                                modifier = Modifier.fillMaxWidth(),
                                style = Font.heading4(TextAlign.Center)
                            )
                        }
                    } else {
                        // A new sortedShops map starts a transition. New content waits 40 ms, then
                        // slides up over 50 ms from 1/20 of its height (a 1000 px column starts 50
                        // px low). Old content leaves upward by its full height in 50 ms. The
                        // lambda argument is the content height.
                        AnimatedContent(targetState = sortedShops ?: mapOf(), transitionSpec = {
                            // Slide in new content
                            slideInVertically(
                                animationSpec = tween(durationMillis = 50, delayMillis = 40),
                                initialOffsetY = { fullWidth -> fullWidth / 20 }) with
                                    // Slide out current content
                                    slideOutVertically(
                                        animationSpec = tween(
                                            durationMillis = 50
                                        ),
                                        targetOffsetY = { fullWidth -> -fullWidth }
                                    )
                        }) { targetState ->
                            Column(
                                modifier = Modifier.fillMaxSize(),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // Sections appear in the map's own key order.
                                targetState.keys.forEach { alphabet ->
                                    Column(
                                        modifier = Modifier
                                            .background(barley)
                                            .fillMaxWidth()
                                    ) {
                                        Column {

                                            // category (first word same)
                                            if (searchKeyword.isNullOrEmpty()) {
                                                // Letter headers are hidden during a search,
                                                // matching the hidden alphabet bar.
                                                CustomText(
                                                    alphabet,
                                                    Font.bold2(),
                                                    modifier = Modifier.padding(
                                                        defaultDimensions.medium,
                                                        0.dp
                                                    )
                                                )
                                            }

                                            // space
                                            Spacer(modifier = Modifier.padding(top = defaultDimensions.medium))

                                            // shops in each category
                                            targetState.getOrDefault(
                                                alphabet,
                                                listOf()
                                            ).forEachIndexed { index, shop ->
                                                ShopField(shop) {
                                                    // Analytics is logged before navigating.
                                                    // launchSingleTop stops a double tap from stacking
                                                    // two detail screens.
                                                    Analytics.logDirectoryNavigateVisited(shop.id)
                                                    navigator?.navigate(
                                                        DirectoryDescriptionScreenDestination(
                                                            shop.id,
                                                            shop.title
                                                        )
                                                    ) { launchSingleTop = true }
                                                }

                                                // spacing
                                                if (targetState.getOrDefault(
                                                        alphabet,
                                                        listOf()
                                                    ).lastIndex != index) {
                                                    // The spacer goes only between shops, not after the
                                                    // last one in a section.
                                                    Spacer(modifier = Modifier.padding(top = defaultDimensions.medium))
                                                }
                                            }
                                        }

                                        // spacing
                                        Spacer(modifier = Modifier.padding(top = defaultDimensions.large))
                                    }
                                }
                                // inner screen end padding
                                Spacer(modifier = Modifier.padding(top = defaultDimensions.large))
                            }
                        }
                    }

                    // screens end padding
                    if (currentMall == MallType.SU_MALL_BXP) {
                        // Only this mall gets extra bottom space equal to the bottom navigation
                        // height.
                        Spacer(modifier = Modifier.padding(top = bottomNavigationHeight))
                    }
                }
            }
        }
    }


    // select level dialog
    CustomDialog(_openDescriptionDialog.value, "Which floor?", {
        _openDescriptionDialog.value = false
    }) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Duplicate levels are dropped and the rest are listed by code, highest first.
            _selectedLocation.value?.levelsObj?.distinct()
                ?.sortedByDescending { it.code }
                ?.forEach {
                    // A location counts as complex when it has more than one distinct level. With
                    // one level, or none, the tap opens the shop without a level and skips the
                    // branch analytics.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable {
                                // check complex shop
                                val isComplexShop =
                                    _selectedLocation.value?.levelsObj?.distinct()
                                        ?.size ?: 0 > 1
                                // is not complex shop, direct navigate to shop detail screen
                                if (!isComplexShop) {
                                    // navigate to shop detail
                                    Analytics.logDirectoryNavigateVisited(_selectedLocation.value!!.id)
                                    navigator?.navigate(
                                        DirectoryDescriptionScreenDestination(
                                            _selectedLocation.value!!.id,
                                            _selectedLocation.value!!.title
                                        )
                                    ) {
                                        launchSingleTop = true
                                    }

                                    // close dialog
                                    _openDescriptionDialog.value = false
                                    // Stops here so the single-level case doesn't also run the
                                    // level-specific analytics and navigation below.
                                    return@clickable
                                }

                                // analytics
                                Analytics.logDirectorySelectedBranch(
                                    shopId = _selectedLocation.value?.id ?: -1,
                                    shopLevel = it,
                                    shopTitle = _selectedLocation.value?.title
                                )

                                // navigate to shop detail
                                Analytics.logDirectoryNavigateVisited(_selectedLocation.value!!.id)
                                // Passing the tapped level lets the detail screen open on that
                                // branch of a multi-level shop.
                                navigator?.navigate(
                                    DirectoryDescriptionScreenDestination(
                                        _selectedLocation.value!!.id,
                                        _selectedLocation.value!!.title,
                                        it
                                    )
                                ) {
                                    launchSingleTop = true
                                }

                                // close dialog
                                _openDescriptionDialog.value = false
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Each row reads "title (code)".
                        CustomText(
                            it.title + " (" + it.code + ")",
                            modifier = Modifier.padding(
                                vertical = defaultDimensions.small + defaultDimensions.extraSmall
                            )
                        )
                    }
                }
        }
    }
}

/**
 * One shop row: the title on the left and a chevron on the right. The whole row is the tap target.
 */
@Composable
fun ShopField(
    shop: Location,
    onShopClick: (Location) -> Unit = {},
) {
    // clickable comes before padding, so the horizontal padding is also tappable.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onShopClick(shop) }
            .padding(horizontal = defaultDimensions.medium),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A null title shows as "---", and long titles are cut to one line.
        CustomText(shop.title ?: "---", Font.body2(), maxLines = 1)
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                resId = R.drawable.ic_chevron_right_16,
                tint = mainBlack, contentDescription = "Chevron Right"
            )
        }
    }
}

@Composable
fun ShopsAlphabet(alphabets: List<String>, onClickAlphabet: (String) -> Unit) {
    // A horizontal row of letters. Tapping one passes that letter back unchanged.
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(defaultDimensions.medium + defaultDimensions.small)
    ) {
        // Only the first and last letters get outer padding, so the row's ends aren't flush with
        // the screen. That padding sits outside the tap area.
        itemsIndexed(alphabets) { index, alphabet ->
            Column(
                modifier = Modifier
                    .padding(
                        start = if (index == 0) defaultDimensions.medium else 0.dp,
                        end = if (index == alphabets.size - 1) defaultDimensions.medium else 0.dp
                    )
                    .clickable {
                        onClickAlphabet(alphabet)
                    },
            ) {
                CustomText(alphabet, Font.bold2())
            }
        }
    }
}

@Preview
@Composable
fun DirectoryScreenPreview() {
    // With no navigator, taps in the preview do nothing.
    DirectoryScreen()
}

/*
 * Builds the top block of the directory list: a header with search, a map button and a categories
 * button. Values come from the Compose states passed to the constructor and are read during
 * composition, so the block recomposes when they change. Search text goes through
 * SearchKeywordHandler to the view model, and the two buttons call NavigateToMap and
 * NavigateToCategories.
 */
package com.norlelio.mall.sunway.screen.directory

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.melviren.sunwaymalls.models.Location
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.isMapDataAvailable
import com.norlelio.mall.sunway.ui.component.FieldButton
import com.norlelio.mall.sunway.ui.component.VerticalSpacer
import com.norlelio.mall.sunway.ui.theme.barley
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

/**
 * The states and the view model are taken in the constructor and read only inside invoke. Build
 * this once per screen rather than once per item.
 */
class DirectoryBrowseSection(
    private val navigator: DestinationsNavigator?,
    private val currentMall: State<MallType?>,
    private val searchKeyword: State<String>,
    private val viewModel: DirectoryViewModel,
    private val filteredShops: State<List<Location>?>,
    private val browseMapText: MutableState<String>
) {
    /**
     * Funktion: Fasst Suchzeile mit Buttons für Kartenansicht und Kategorien zusammen.
     * Parameter: navigator: DestinationsNavigator? - Navigator für Routenwechsel; currentMall: State<MallType?> - Ausgewählte Mall; searchKeyword: State<String> - Aktueller Suchbegriff für das Textfeld; viewModel: DirectoryViewModel - ViewModel mit Suchlogik; filteredShops: State<List<Location>?> - Liste aktuell gefilterter Shops; browseMapText: MutableState<String> - Button-Text für die Kartenansicht.
     * Return: Unit.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {

        // The column runs with the LazyItemScope as receiver, so invoke has to be called from
        // inside a lazy list item.
        with(scope) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(barley),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A new SearchKeywordHandler is made on each recomposition. It reads
                // filteredShops.value only when a keyword arrives, so it always gets the current
                // list.
                DirectoryHeader(
                    currentMall = currentMall.value,
                    searchKeyword = searchKeyword.value,
                    onSearchShop = SearchKeywordHandler(viewModel, filteredShops)
                )

                VerticalSpacer()

                // The button's title tracks browseMapText, so changing that state relabels the
                // button.
                FieldButton(
                    title = browseMapText.value,
                    leadingIconResId = R.drawable.ic_map,
                    isClickable = true,
                    isEnabled = currentMall.value?.let { it.isMapDataAvailable() } == true,
                    onFieldClick = remember(navigator) { NavigateToMap(navigator) }
                )

                // No isEnabled is passed here, so this button uses FieldButton's default.
                FieldButton(
                    title = "Browse by categories",
                    leadingIconResId = R.drawable.ic_categories,
                    isClickable = true,
                    onFieldClick = remember(navigator) { NavigateToCategories(navigator) }
                )
            }
        }
    }
}

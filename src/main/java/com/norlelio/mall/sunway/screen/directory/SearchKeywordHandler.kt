package com.norlelio.mall.sunway.screen.directory

import androidx.compose.runtime.State
import com.melviren.sunwaymalls.models.Location

class SearchKeywordHandler(
    private val viewModel: DirectoryViewModel,
    private val filteredShops: State<List<Location>?>
) : (String) -> Unit {
    /**
     * Funktion: Übergibt den Suchbegriff zusammen mit den gefilterten Shops an das ViewModel.
     * Parameter: keyword: String - Suchbegriff aus Eingabefeld.
     * Return: Unit.
     */
    override fun invoke(keyword: String) {
        // A null shop list becomes an empty one, so the ViewModel always receives a fresh,
        // non-null mutable list.
        val shopList = filteredShops.value?.toMutableList() ?: mutableListOf()
        viewModel.onKeywordEntered(keyword, shopList)
    }
}

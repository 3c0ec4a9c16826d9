/*
 * Builds a JourneyListViewModel from the given section, banner and journey-id filters, and casts
 * it to whatever ViewModel type the provider asks for.
 */
package com.norlelio.mall.sunway.screen.journey

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class JourneyListFactory(
        val sectionId: Int? = null,
        val bannerId: Int? = null,
        private val journeyIds: IntArray? = null
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = JourneyListViewModel(
            sectionId,
            bannerId,
            journeyIds
    ) as T
}

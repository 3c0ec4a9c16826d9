/*
 * Builds a ContestListViewModel from optional section, banner and contest-id filters, passing each
 * null through unchanged.
 */
package com.norlelio.mall.sunway.screen.contest

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class ContestListFactory constructor (val sectionId: Int? = null, val bannerId: Int? = null, private val contestIds: IntArray? = null): ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns this view model whatever modelClass is requested, through an unchecked cast.
        return ContestListViewModel(sectionId = sectionId, bannerId = bannerId, contestIds = contestIds) as T
    }

}

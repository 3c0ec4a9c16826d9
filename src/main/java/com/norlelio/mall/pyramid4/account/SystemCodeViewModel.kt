/*
 * Exposes one category of system codes, picked by the integer filter from the args, as a list for
 * the UI. It takes a keyed map from a DataRepository LiveData and maps it to a list of its values,
 * keeping null as null. getSystemCodes asks SRMManager to fetch codes for the same filter and
 * passes the Outcome on unchanged.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.SystemCode
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class SystemCodeViewModel(args: SystemCodeArgs) : ViewModel() {
    val filter = args.filter
    var selectedItems = args.selectedItems
    /**
     * filter must stay declared above this line because property initializers run in order and
     * systemCodesSource reads it; a filter outside 1 to 9 throws while the view model is
     * constructed.
     */
    val systemCodes: LiveData<List<SystemCode>?> = (systemCodesSource()).map { it?.values?.toList() }

    // Picks the repository source matching the filter code
    private fun systemCodesSource(): MutableLiveData<Map<String, SystemCode>> = when (filter) {
        1 -> DataRepository.salutations
        2 -> DataRepository.incomeGroups
        3 -> DataRepository.countries
        4 -> DataRepository.interestGroups
        5 -> DataRepository.maritalStatuses
        6 -> DataRepository.nationalities
        7 -> DataRepository.occupations
        8 -> DataRepository.races
        9 -> DataRepository.genders
        else -> throw Throwable("Invalid filter code!")
        }

    fun getSystemCodes(callback: (Outcome) -> Unit) {
        SRMManager.getSystemCodes(filter) { callback(it) }
    }

}

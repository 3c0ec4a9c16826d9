/*
 * Filters the shared collected-voucher LiveData in DataRepository by an optional category, and
 * reports whether any category is worth offering as a filter. vouchers and hasFilter are
 * map-derived from repository LiveData, so they recompute whenever that data is set. Setting
 * selectedId re-sets the current repository value, which re-runs the vouchers filter.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norlelio.mall.pyramid4.models.CollectedVoucher
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class ActiveVouchersViewModel() : ViewModel() {
    var selectedId: Int? = null
        set(value) {
            field = value
            // Re-emit the current vouchers so the list is filtered again
            DataRepository.collectedVoucher.value = DataRepository.collectedVoucher.value
        }

    private val _myVouchers = DataRepository.collectedVoucher
    private val _categories get() = DataRepository.categories

    /**
     * With selectedId = 5, only vouchers whose shopObj.categories contains 5 remain, and a voucher
     * without a shopObj is dropped; with selectedId null, every voucher is kept.
     */
    val vouchers: LiveData<MutableList<CollectedVoucher>?> = _myVouchers.map {
        it?.values?.filter {
            selectedId?.let { selectId ->
                it.shopObj?.categories?.contains(selectId) == true
            } ?: true
        }?.toMutableList()
    }

    /**
     * True only when at least one category is a parent, is not hidden and passes hasReward(false).
     */
    val hasFilter = _categories.map {
        !it?.values?.filter {
            it.isParent() && !it.hidden && it.hasReward(false)
        }.isNullOrEmpty()
    }


    /**
     * Returns "All" when no category is selected and an empty string when the selected id has no
     * title.
     */
    fun getCategoryText(): String =
        selectedId?.let { DataRepository.categories.value?.get(it)?.title.orEmpty() } ?: "All"


    fun getMyVouchers(callback: (Outcome) -> Unit) {
        SRMManager.getCollectedVouchers(1) {
            callback(it)
        }
    }
}

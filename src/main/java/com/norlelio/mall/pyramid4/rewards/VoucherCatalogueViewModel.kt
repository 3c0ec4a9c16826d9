/*
 * Serves the shared open-voucher map from DataRepository as a filtered list, narrowed either to
 * the codes in the args or to shops in the selected category. Setting selectedId re-emits
 * openVouchers so that the vouchers mapping runs again with the new filter.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

import com.norlelio.mall.pyramid4.models.Category
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class VoucherCatalogueViewModel(val args: VoucherCatalogueArgs): ViewModel() {

    var selectedId: Int? = null
        set(value) {
            field = value
            // re-emit the current vouchers so the list is filtered with the new category
            DataRepository.openVouchers.value = DataRepository.openVouchers.value
        }
    val categoryText: String
        get() {
            val id = selectedId
            return when {
                // A null selection means no category filter, so the label reads All; an id missing
                // from the categories map gives an empty label.
                id == null -> "All"
                else -> DataRepository.categories.value?.get(id)?.title ?: ""
            }
        }

    val search = args.searchTerm
    val count = args.voucherCodes?.size

    private val categories: MutableLiveData<Map<Int, Category>> get() = DataRepository.categories
    private val _catalogue = DataRepository.openVouchers
    val vouchers = _catalogue.map {
        when {
            // Codes in the args take precedence over any category, and codes absent from the map
            // are dropped, so codes [a, b] with only a present give one voucher.
            args.voucherCodes != null -> args.voucherCodes?.map { code -> it?.get(code) }?.filterNotNull()
            else -> it?.values?.filter { voucher -> selectedId?.let { id -> voucher.shopObj?.categories?.contains(id) ?: false } ?: true }?.toMutableList()
        }
    }

    val hasFilter = categories.map {
        when {
            // A non-empty search term hides the filter; otherwise it shows only when some visible
            // parent category has rewards.
            search != null && search.isNotEmpty() -> false
            else -> it?.values?.filter { category -> category.isParent() && !category.hidden && category.hasReward(true) }?.isNotEmpty() ?: false
        }
    }


    fun getCatalogue(callback: (Outcome) -> Unit) {
        SRMManager.getOpenVouchers {
            callback(it)
        }
    }


}

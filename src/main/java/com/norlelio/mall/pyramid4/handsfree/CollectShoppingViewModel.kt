/*
 * Filters the repository's orders down to the active ones and holds the current selection, which
 * it turns into the QR string and the id list.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.services.DataRepository

class CollectShoppingViewModel(val args: CollectShoppingArgs): ViewModel() {
    private val _orders get() = DataRepository.orders

    // Only active orders can be collected
    val orders = _orders.map {
        it?.values?.filter { order -> order.isActive }
    }
    val selectedItems = MutableLiveData<List<Order>>().apply { value = listOf() }

    /**
     * Joins the consignment ids with ", ", so "A1" and "B2" give "A1, B2".
     */
    fun generateQrString() = selectedItems.value!!.joinToString { it.consignmentId }
    fun generateIds() = selectedItems.value!!.map { it.id }
}

/*
 * Turns the shared repository's order map into the list of orders that are not active, and passes
 * fetch requests to HandsFreeManager, handing its outcome straight back to the caller.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.HandsFreeManager

class CompletedOrdersViewModel : ViewModel() {
    private val _orders: MutableLiveData<Map<Int, Order>>
        get() = DataRepository.orders
    /**
     * The map is built once, from the repository LiveData read at construction; a null map yields
     * a null list, and the order follows the map's values.
     */
    val orders: LiveData<List<Order>?> = _orders.map { map -> map?.values?.filterNot { it.isActive } }

    fun getOrders(callback: (Outcome) -> Unit) {
        HandsFreeManager.getOrders() {
            callback.invoke(it)
        }
    }
}

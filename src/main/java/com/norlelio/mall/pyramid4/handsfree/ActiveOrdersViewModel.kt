/*
 * Narrows the shared repository order map to the active orders and forwards refresh requests to
 * HandsFreeManager, whose callback carries the outcome.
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

class ActiveOrdersViewModel : ViewModel() {
    private val _orders: MutableLiveData<Map<Int, Order>>
        get() = DataRepository.orders
    /**
     * The filter runs again on each repository update; a null map gives a null list, and the order
     * follows the map's value order.
     */
    val orders: LiveData<List<Order>?> = _orders.map { it?.values?.filter { o -> o.isActive } }

    fun getOrders(callback: (outcome: Outcome) -> Unit) {
        HandsFreeManager.getOrders { callback(it) }
    }
}

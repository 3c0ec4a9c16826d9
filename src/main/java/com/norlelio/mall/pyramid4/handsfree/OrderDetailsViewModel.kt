/*
 * Looks up one order by id in the shared orders LiveData; order re-emits whenever the map changes
 * and is null when the id is absent.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.services.DataRepository

class OrderDetailsViewModel(args: OrderDetailsArgs) : ViewModel() {
    private val orders: MutableLiveData<Map<Int, Order>> = DataRepository.orders
    val order = orders.map { it?.get(args.orderId) }
}

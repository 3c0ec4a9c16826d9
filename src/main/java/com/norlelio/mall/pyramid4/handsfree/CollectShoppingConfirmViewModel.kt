/*
 * Exposes the orders for a given list of ids by mapping the shared order map in DataRepository.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Order
import com.norlelio.mall.pyramid4.services.DataRepository

class CollectShoppingConfirmViewModel(args: CollectShoppingConfirmArgs) : ViewModel() {
    /**
     * The getter reads DataRepository.orders on every access, but the map below reads it only
     * once, at construction.
     */
    private val _orders: MutableLiveData<Map<Int, Order>> get() = DataRepository.orders

    // Orders for the selected ids, in id order; unknown ids are skipped
    val orders: LiveData<List<Order>> = _orders.map {
        // A null map value yields an empty list.
        val list = it ?: return@map listOf<Order>()
        val ids = args.ids
        val items = mutableListOf<Order>()
        // A repeated id adds the same order twice; for example, ids [3, 3] yield two entries.
        ids.forEach { id ->
            list[id]?.let { item ->
                items.add(item)
            }
        }
        items
    }
}

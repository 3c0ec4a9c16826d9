/*
 * Derives the hands-free screen's data from shared DataRepository LiveData: up to three active
 * orders, up to five shops with a hands-free category, and the id of the first collection-hub
 * location. Token and order requests are passed straight to HandsFreeManager, and its Outcome goes
 * to the caller's callback.
 */
package com.norlelio.mall.pyramid4.handsfree

import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.HandsFreeManager

class HandsFreeViewModel : ViewModel() {
    val isLoggedIn = DataRepository.isLoggedIn

    /**
     * A null orders map gives a null list; take(3) keeps the first three active orders in the
     * map's iteration order.
     */
    val orders = (ordersSource()).map {
        it?.values?.filter { order ->
            order.isActive
        }?.take(3)
    }

    val shops = (shopsSource()).map { map ->
        map?.values?.filter { shop ->
            shop.categoriesObj.any { it.isHandsFree() }
        }?.take(5)
    }

    /**
     * Null when locations are null or when no location is a collection hub.
     */
    val collectionHub = (collectionHubSource()).map { map ->
        map?.asSequence()?.firstOrNull { (_, shop) ->
            shop.isCollectionHub()
        }?.value?.id
    }

    /** @return The ID or null if not found. */
    fun getHfCategoryId(): Int? {
        return DataRepository.categories.value
            ?.asSequence()
            ?.firstOrNull { it.value.isHandsFree() }
            ?.value?.id
    }

    private fun ordersSource() = DataRepository.orders
    private fun shopsSource() = DataRepository.shops
    private fun collectionHubSource() = DataRepository.locations

    fun getToken(callback: (Outcome) -> Unit) {
        HandsFreeManager.getToken { callback(it) }
    }

    fun getOrders(callback: (Outcome) -> Unit) {
        HandsFreeManager.getOrders { callback(it) }
    }
}

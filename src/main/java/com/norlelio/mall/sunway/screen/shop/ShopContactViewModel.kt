/*
 * Exposes the single shop with the given id from Repository's location map, recomputed whenever
 * that map changes.
 */
package com.norlelio.mall.sunway.screen.shop

import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norlelio.mall.sunway.data.Repository

class ShopContactViewModel(shopId: Int) : ViewModel() {

    private val _locations get() = Repository.locations
    val shop = _locations.map { it?.get(shopId) }

}

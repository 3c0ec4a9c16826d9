/*
 * Exposes the current mall and one banner, picked by id from the repository's shared banner map.
 */
package com.norlelio.mall.sunway.screen.banner

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melviren.sunwaymalls.models.Banner
import com.norlelio.mall.sunway.data.Repository

class BannerDetailsViewModel(bannerId: Int) : ViewModel() {
    val currentMall
        get() = Repository.currentMall

    private val banners
        get() = Repository.banners

    /**
     * Emits null while the map is null or lacks bannerId.
     */
    val banner: LiveData<Banner?> = banners.map { it?.get(bannerId) }
}

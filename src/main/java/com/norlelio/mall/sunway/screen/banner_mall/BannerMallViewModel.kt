/*
 * Exposes one banner mall, looked up by id in the repository's shared map, as data that updates
 * whenever that map changes.
 */
package com.norlelio.mall.sunway.screen.banner_mall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.melviren.sunwaymalls.models.BannerMall
import com.norlelio.mall.sunway.data.Repository

class BannerMallViewModel(bannerMallId: Int?) : ViewModel() {

    private val bannerMalls: MutableLiveData<Map<Int, BannerMall>>
        get() = Repository.bannerMalls

    // live data
    val bannerMall: LiveData<BannerMall?> = bannerMalls.map { it?.get(bannerMallId) }

}

/*
 * Picks one scan reward out of the repository's reward map, using the id held in its args.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.ScanReward
import com.norlelio.mall.pyramid4.services.DataRepository

/**
 * ViewModel for ScanRewardDetailsFragment screen.
 */
class ScanRewardDetailsViewModel(args: ScanRewardDetailsArgs) : ViewModel() {

    /**
     * A getter, so every access looks the LiveData up in the repository again; the map below reads
     * it only once, at construction.
     */
    private val _scanRewards: MutableLiveData<Map<Int, ScanReward>>
        get() = DataRepository.scanRewards

    /**
     * Emits null while the map is null or does not contain the id.
     */
    val scanReward: LiveData<ScanReward?> = _scanRewards.map { hash ->
        hash?.get(args.scanRewardId)
    }

}

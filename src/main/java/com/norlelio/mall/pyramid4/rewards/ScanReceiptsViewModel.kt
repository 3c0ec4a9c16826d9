/*
 * Turns the repository's scan reward map into a list for the listing screen. The map keys are
 * dropped, the values keep the map's iteration order, and a null map stays null.
 */
package com.norlelio.mall.pyramid4.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.ScanReward
import com.norlelio.mall.pyramid4.services.DataRepository

/**
 * ViewModel for listing scan rewards (Scan Receipts)
 */
class ScanReceiptsViewModel : ViewModel() {
    private val _scanRewards = DataRepository.scanRewards
    val scanRewards: LiveData<List<ScanReward>?> = _scanRewards.map { hash ->
        hash?.values?.toMutableList()
    }
}

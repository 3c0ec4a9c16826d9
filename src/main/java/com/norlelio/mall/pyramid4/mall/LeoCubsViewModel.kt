/*
 * Exposes the repository's cub map as a list sorted by name, and forwards login state and fetch
 * requests to shared singletons, so every instance of this model sees the same data.
 */
package com.norlelio.mall.pyramid4.mall

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.SupplementaryMember
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class LeoCubsViewModel : ViewModel() {

    private val _leoCubs = DataRepository.leoCubs

    /**
     * A null map stays null; otherwise only the map's values are kept, ordered by name.
     */
    val leoCubs: LiveData<List<SupplementaryMember>?> = _leoCubs.map { leoCubs ->
        leoCubs?.values?.sortedBy { it.name }?.toMutableList()
    }

    fun isLoggedIn(): MutableLiveData<Boolean> { return DataRepository.isLoggedIn }

    fun getLeoCubs(callback: (Outcome) -> Unit) { SRMManager.getLeoCubs { callback(it) } }
}

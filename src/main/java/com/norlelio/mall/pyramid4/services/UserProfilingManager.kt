package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.Outcome

/**
 * Ranks the shops for the member: each location's sort counts the member's transactions at the
 * outlet of the same title. Runs after every content fetch and after login; logged out, every
 * sort is 0.
 */
object UserProfilingManager {

    fun getProfilingData(callback: (Outcome) -> Unit) {
        if (SharedPreferences.isLoggedIn != true) {
            rank()
            callback(Outcome.Success())
            return
        }
        SRMManager.getTransactions { outcome ->
            rank()
            callback(outcome)
        }
    }

    private fun rank() {
        val outlets = SRMManager.apiData.transactions.orEmpty()
            .groupingBy { it.transactOutletName.trim().lowercase() }.eachCount()
        DataRepository.locations.value?.values?.forEach { location ->
            location.sort = outlets[location.title.trim().lowercase()] ?: 0
        }
    }
}

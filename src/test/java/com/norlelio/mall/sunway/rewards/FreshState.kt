package com.norlelio.mall.sunway.rewards

import com.norlelio.mall.sunway.data.Repository
import org.junit.rules.ExternalResource

/**
 * Tests share one process, and Repository outlives each app start: clears what an earlier test left behind that
 * these tests look at (member data, the catalogue of rewards, contest counts, an error dialog still up).
 */
class FreshState : ExternalResource() {
    override fun before() {
        Repository.resetUserData()
        Repository.openVouchers.value = null
        Repository.contestStatuses.value = null
        Repository.isErrorDialogShown.value = false
    }
}

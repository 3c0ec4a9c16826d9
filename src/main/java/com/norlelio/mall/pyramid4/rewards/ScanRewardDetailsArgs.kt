/*
 * Carries the id of the scan reward to show, built either directly or from a fragment's argument
 * Bundle.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs
import kotlin.properties.Delegates

/**
 * arguments for scanReward details screen
 */
class ScanRewardDetailsArgs : BaseArgs {
    /**
     * Reading this before it is assigned throws; a null bundle leaves it unassigned.
     */
    var scanRewardId by Delegates.notNull<Int>()

    constructor(scanRewardId: Int) {
        this.scanRewardId = scanRewardId
    }

    constructor (bundle: Bundle?) {
        bundle?.let {
            fromBundle(it)
        }
    }
}

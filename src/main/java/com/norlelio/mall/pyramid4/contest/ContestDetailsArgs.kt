/*
 * Carries the contest id into the details screen; with a null bundle nothing is assigned, so
 * reading contestId throws IllegalStateException.
 */
package com.norlelio.mall.pyramid4.contest

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

class ContestDetailsArgs: BaseArgs {

    var contestId by Delegates.notNull<Int>()

    constructor(contestId: Int) {
        this.contestId = contestId
    }

    constructor(bundle: Bundle?) {
        bundle?.let {
            this.fromBundle(it)
        }
    }
}

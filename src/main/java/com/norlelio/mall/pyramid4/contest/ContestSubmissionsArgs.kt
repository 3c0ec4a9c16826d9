/*
 * Carries the contest id, set directly or read from a bundle through fromBundle; with a null
 * bundle contestId stays unset and reading it throws.
 */
package com.norlelio.mall.pyramid4.contest

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs
import kotlin.properties.Delegates

class ContestSubmissionsArgs : BaseArgs {

    var contestId by Delegates.notNull<Int>()

    constructor(contestId: Int) {
        this.contestId = contestId
    }

    constructor(bundle: Bundle?) {
        bundle?.apply {
            fromBundle(bundle)
        }
    }
}

/*
 * Carries the ActivityType for the success screen; the Bundle constructor fills it through
 * fromBundle and leaves it unset for a null bundle.
 */
package com.norlelio.mall.pyramid4.activity

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class ActivitySuccessArgs : BaseArgs {
    lateinit var type: ActivityType

    constructor(type: ActivityType) {
        this.type = type
    }

    constructor(bundle: Bundle?) {
        bundle?.let {
            fromBundle(it)
        }
    }
}

/*
 * Holds a reward filter's open flag and optional include and exclude category IDs. It is built
 * either from a Bundle through BaseArgs.fromBundle or directly from values.
 */
package com.norlelio.mall.pyramid4.rewards

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs
import kotlin.properties.Delegates

class RewardFilterArgs : BaseArgs {
    /**
     * Reading this before it is assigned throws, for example after construction from a null
     * bundle.
     */
    var isOpen by Delegates.notNull<Boolean>()
    var includeCategory: Int? = null
    var excludeCategory: Int? = null

    constructor(bundle: Bundle?) {
        // A null bundle leaves every field at its default.
        if (bundle != null) fromBundle(bundle)
    }

    constructor(isOpen: Boolean, includeCategory: Int? = null, excludeCategory: Int? = null) {
        this.includeCategory = includeCategory
        this.excludeCategory = excludeCategory
        this.isOpen = isOpen
    }
}

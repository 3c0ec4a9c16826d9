/*
 * Holds optional include and exclude category id lists, and the Bundle constructor starts both as
 * null, then fills them through BaseArgs when a bundle is given.
 */
package com.norlelio.mall.pyramid4.event

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class EventsFilterArgs(
    var includeCategory: List<Int>? = null, var excludeCategory: List<Int>? = null,
) : BaseArgs() {
    constructor(bundle: Bundle?) : this(null, null) {
        if (bundle != null) fromBundle(bundle)
    }
}

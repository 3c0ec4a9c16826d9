/*
 * Holds an optional location id, read from a given Bundle through the inherited fromBundle.
 */
package com.norlelio.mall.pyramid4.map

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class MapSearchArgs(
        var locationId: Int? = null
        ) : BaseArgs() {
    constructor(bundle: Bundle?) : this() {
        bundle?.let { fromBundle(it) }
    }
}

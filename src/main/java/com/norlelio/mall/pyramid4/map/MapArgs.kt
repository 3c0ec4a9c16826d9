/*
 * Holds the target and optional source node ids for the map screen, set directly or read from a
 * Bundle; a null bundle leaves both null.
 */
package com.norlelio.mall.pyramid4.map

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class MapArgs : BaseArgs {
    var targetNode: Int? = null
    var sourceNode: Int? = null

    constructor(targetNode: Int) {
        this.targetNode = targetNode
    }

    constructor(targetNode: Int, sourceNode: Int) {
        this.targetNode = targetNode
        this.sourceNode = sourceNode
    }

    constructor(bundle: Bundle?) {
        if (bundle != null) {
            fromBundle(bundle)
        }
    }


}

package com.norlelio.mall.pyramid4.map

import android.content.Context
import android.view.ViewGroup

/* Container view that scales its children as a whole */
class MapBoxView : ViewGroup {

    /**
     * Current scale we need to transform
     */
    var scale: Float = 1F
    set(value) {
        // Infinite values are ignored, so the view keeps its last finite scale.
        if (value.isInfinite())
            return
        scaleX = value
        scaleY = value
        field = value
    }

    constructor(context: Context) : super(context) {
        // Off so scaled children can draw past the box bounds.
        clipChildren = false
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {

    }
}

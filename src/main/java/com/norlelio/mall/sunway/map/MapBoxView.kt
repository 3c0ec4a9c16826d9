/*
 * Container that scales its children uniformly through one property and never positions them
 * itself.
 */
package com.norlelio.mall.sunway.map

import android.content.Context
import android.view.ViewGroup

class MapBoxView(context: Context) : ViewGroup(context) {

    init {
        clipChildren = false
    }

    var scale: Float = 1.0f
        set(value) {
            // Infinite values are ignored, so scaleX, scaleY and the stored field all keep their
            // previous value.
            if (value.isInfinite()) return
            scaleX = value
            scaleY = value
            field = value
        }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

}

/*
 * Describes one map layer read from JSON through Moshi: its name, stroke width, stroke and fill
 * colour strings, and shapes as three levels of nested float lists.
 */
package com.norlelio.mall.pyramid4.models

import android.graphics.Paint
import android.graphics.Path
import com.squareup.moshi.Json

data class MapLayer(
    @Json(name = "layer_name") var layerName: String,
    @Json(name = "stroke_width") var strokeWidth: Float,
    @Json(name = "stroke_color") var strokeColor: String,
    @Json(name = "fill_color") var fillColor: String,
    @Json(name = "shapes") var shapes: List<List<List<Float>>>) {

    /**
     * Marked transient so Moshi skips this field and the next two; all three start null.
     */
    @Transient
    var strokePaint: Paint? = null

    @Transient
    var fillPaint: Paint? = null

    @Transient
    var paths: List<Path>? = null
}

/*
 * Holds one map layer parsed from snake_case JSON, with its shapes as nested float lists. The Path
 * and Paint fields are marked transient, so serialization skips them and they start null.
 */
package com.norlelio.mall.sunway.data.manager_map.models

import android.graphics.Paint
import android.graphics.Path
import com.squareup.moshi.Json
import kotlin.jvm.Transient

data class MapLayer(
    @Json(name = "layer_name")      var layerName: String,
    @Json(name = "stroke_width")    var strokeWidth: Float,
    @Json(name = "stroke_color")    var strokeColor: String,
    @Json(name = "fill_color")      var fillColor: String,
    @Json(name = "shapes")          var shapes: List<List<List<Float>>>
) {
    @Transient
    var paths: List<Path>? = null

    @Transient
    var fillPaint: Paint? = null

    @Transient
    var strokePaint: Paint? = null
}

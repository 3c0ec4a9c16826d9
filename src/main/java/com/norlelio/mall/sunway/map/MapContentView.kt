/*
 * Draws one level's vector map from the shared repository, found once at construction by the
 * selected mall and the level code. Each layer's paths are filled and then stroked, and the
 * level's size sets the view's minimum size.
 */
package com.norlelio.mall.sunway.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.melviren.sunwaymalls.models.Level
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_map.models.MapLevel

class MapContentView(context: Context, level: Level) : View(context) {

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    /**
     * Resolved only once; a missing mall map or level leaves it null, and then nothing is drawn.
     */
    private var mapLevel: MapLevel? = Repository.mallMaps.value?.let { it[Repository.selectedMallForMap.value]?.levels?.get(level.code) }

    private val gridPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Fill comes before stroke so outlines stay visible over fills; either paint may be
        // absent.
        mapLevel?.layers?.forEach { layer ->
            layer.paths?.forEach { path ->
                layer.fillPaint?.let {
                    canvas.drawPath(path, it)
                }
                layer.strokePaint?.let {
                    canvas.drawPath(path, it)
                }
            }
        }
    }

    public override fun getSuggestedMinimumWidth() = mapLevel?.width?.toInt() ?: 0
    public override fun getSuggestedMinimumHeight() = mapLevel?.height?.toInt() ?: 0
}

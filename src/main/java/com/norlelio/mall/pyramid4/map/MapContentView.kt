/*
 * Draws one level's map from the MapLevel looked up by level code when the view is built. Each
 * layer's paths are filled and then stroked, skipping any paint the layer lacks. The suggested
 * size is the map level's width and height truncated to Int, or 0 when no map level is found.
 */
package com.norlelio.mall.pyramid4.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.View
import com.norlelio.mall.pyramid4.models.Level
import com.norlelio.mall.pyramid4.models.MapLevel
import com.norlelio.mall.pyramid4.services.DataRepository

/**
 * This view draws the map layers of a level using paths got from [DataRepository]
 *
 * @param level [Level] selected, the map will be displayed by this level
 */
class MapContentView(context: Context, level: Level) : View(context) {

    private var mapLevel: MapLevel?
    private val gridPaint: Paint

    init {
        setLayerType(LAYER_TYPE_HARDWARE, null)
        // Looked up only once, so later changes in the repository are not seen by this view.
        mapLevel = DataRepository.mapLevels.value?.get(level.code)
        gridPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        gridPaint.color = Color.BLACK
        gridPaint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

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

    public override fun getSuggestedMinimumWidth(): Int {
        return mapLevel?.width?.toInt() ?: 0
    }

    public override fun getSuggestedMinimumHeight(): Int {
        return mapLevel?.height?.toInt() ?: 0
    }
}

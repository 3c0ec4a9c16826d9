/*
 * Labels the shop locations of one mall level so that each label keeps the same size on screen and
 * reads upright whatever the map rotation. The constructor picks the repository's shop nodes for
 * the selected mall and the given level, longest label first, and wraps each in a MapText holding
 * a padded box and a text origin. Each draw places labels greedily in that order. A label whose
 * transformed box meets any box already placed is skipped, so longer labels win where labels
 * overlap.
 */
package com.norlelio.mall.sunway.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Node
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelObj
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationObj
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.rotationDegrees
import com.norlelio.mall.sunway.data.manager_cms.models.xScaled
import com.norlelio.mall.sunway.data.manager_cms.models.yScaled
import com.norlelio.mall.sunway.data.manager_cms.models.isShop
import java.util.Objects
import kotlin.math.abs

class MapShopView(context: Context, private val mapBoxView: ViewGroup, private val mapScrollView: ViewGroup, level: Level) :
    View(context) {

    private val mtx = Matrix()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectPaint = Paint()
    private val visibleMapTexts = ArrayList<MapText>()
    private val mapTexts: List<MapText>

    init {
        rectPaint.apply {
            color = Color.argb(1, 255, 204, 188)
            style = Paint.Style.STROKE
        }
        textPaint.apply {
            textSize = resources.displayMetrics.density * 15
        }

        // If the node map is not loaded yet, the list is empty and nothing is drawn; the list is
        // built only once, so later repository changes are not picked up by this view.
        mapTexts = Repository.nodes.value?.values?.filter {
            it.getMallType() == Repository.selectedMallForMap.value
        }?.filter {
            it.getLevelObj() == level
        }?.filter {
            it.getLocationObj()?.isShop() ?: false
        }?.sortedByDescending {
            it.getLocationObj()?.label?.length
        }?.map {
            MapText(it)
        } ?: emptyList()
    }

    /**
     * Holds the label geometry for one node. Equality and hash go by node alone, so two wrappers
     * of the same node are equal.
     */
    private inner class MapText(val node: Node) {
        // transformation
        var rect = RectF()
        var transformed = RectF()
        var textX = 0f
        var textY = 0f
        var bitmap: Bitmap? = null

        init {
            val height = context.resources.displayMetrics.density * 15

            node.getLocationObj()?.run {
                label?.let { label ->
                    if (label.isNotEmpty()) {
                        val bounds = Rect()
                        textPaint.getTextBounds(label, 0, label.length, bounds)
                        rect = RectF(bounds)
                        // Moves the text bounds left by half their width and down by half their
                        // height, then pads them by 15dp on every side; this box, relative to the
                        // node, is the collision area.
                        rect.offset(-rect.width() / 2f, rect.height() / 2f)
                        rect.inset(-height, -height)
                        transformed = RectF(rect)
                        // The padded width is the text width plus two paddings, so textX comes to
                        // node x minus half the text width: a 100px label at x = 400 starts at
                        // 350, centred on the node, with its baseline 15dp below it.
                        textX = height - rect.width() / 2f + node.xScaled
                        textY = height + node.yScaled
                    }
                }
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            val mapText = other as MapText
            return node == mapText.node
        }

        override fun hashCode(): Int {
            return Objects.hash(node)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // perform scaling
        val scaleX = 1f / mapBoxView.scaleX
        val scaleY = 1f / mapBoxView.scaleY

        visibleMapTexts.clear()

        // find locations and draw them on-the-fly
        loop@ for (text in mapTexts) {
            // fold the map rotation and node rotation
            var delta = abs(mapScrollView.rotation + text.node.rotationDegrees) % 360
            val rotation = if (delta > 90 && delta < 270) {
                text.node.rotationDegrees + 180
            } else {
                text.node.rotationDegrees
            }

            // transform around the node position
            text.transformed.set(text.rect)
            with(mtx) {
                reset()
                setTranslate(text.node.xScaled, text.node.yScaled)
                postScale(scaleX, scaleY, text.node.xScaled, text.node.yScaled)
                postRotate(rotation, text.node.xScaled, text.node.yScaled)
                mapRect(text.transformed)
            }


            // test for collision
            for (vis in visibleMapTexts) {
                if (RectF.intersects(text.transformed, vis.transformed)) {
                    continue@loop
                }
            }

            // draw it
            val label = text.node.getLocationObj()?.label
            if (!label.isNullOrEmpty()) {
                canvas.save()
                canvas.scale(scaleX, scaleY, text.node.xScaled, text.node.yScaled)
                canvas.rotate(rotation, text.node.xScaled, text.node.yScaled)
                canvas.drawText(text.node.getLocationObj()?.label ?: "", text.textX, text.textY, textPaint)
                canvas.restore()
            } else {
                text.bitmap?.let {
                    canvas.save()
                    canvas.scale(scaleX, scaleY, text.node.xScaled, text.node.yScaled)
                    canvas.rotate(rotation, text.node.xScaled, text.node.yScaled)
                    canvas.drawBitmap(it, text.textX, text.textY, textPaint)
                    canvas.drawRect(text.rect, rectPaint)
                    canvas.restore()
                }
            }

            // record it to prevent collision
            visibleMapTexts.add(text)
        }
    }
}

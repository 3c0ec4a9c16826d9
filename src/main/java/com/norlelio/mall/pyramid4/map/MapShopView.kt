/*
 * Draws shop labels and logos for one level on the map, held at a fixed on-screen size however far
 * the map is zoomed, and skips any that would overlap one already drawn. At construction, shop
 * nodes of the level are ordered: landmarks first, then shorter labels. Each is wrapped in a
 * MapText that works out a box around its node and a draw origin. Logo-only shops also start an
 * asynchronous Glide load that redraws the view when it arrives. onDraw walks the ordered list,
 * maps each box through the same translate, inverse-scale and rotation used for drawing, and keeps
 * an entry only if it misses every box kept earlier in that pass, so list order decides which
 * entries win.
 */
package com.norlelio.mall.pyramid4.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.norlelio.mall.pyramid4.models.Level
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.services.DataRepository

import java.util.Objects
import kotlin.math.abs

class MapShopView(context: Context, private val mapBoxView: ViewGroup, private val mapScrollView: ViewGroup, level: Level): View(context) {

    private val mtx = Matrix()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rectPaint = Paint()

    private val visibleMapTexts = mutableListOf<MapText>()

    init {
        // Alpha 1 out of 255 leaves the logo outline almost invisible.
        rectPaint.color = Color.argb(1, 255, 204, 188)
        rectPaint.style = Paint.Style.STROKE
        // 15 dp converted to pixels; this init runs before mapTexts below is built, so every
        // MapText measures its label with this size.
        textPaint.textSize = 15f * resources.displayMetrics.density
    }

    /**
     * Built once from the repository snapshot and empty if nodes are not loaded; e.g.
     * non-landmarks "Cafe" and "Bookstore" sort Cafe first (length 4 before 9), and any landmark
     * precedes both, giving them priority in onDraw's overlap test.
     */
    private val mapTexts =
        (DataRepository.nodes.value?.values?.filter { it.levelObj == level }?.filter { it.locationObj?.isShop() ?: false }?.sortedWith { o1: Node, o2: Node ->
        if (o1.locationObj!!.landmark != o2.locationObj!!.landmark)
            // Only reached when exactly one node is a landmark, and that one sorts first.
            if (o1.locationObj!!.landmark) -1 else 1
        else
            o1.locationObj!!.label.length.compareTo(o2.locationObj!!.label.length)
    } ?: listOf()).map {
        MapText(it)
    }

    /**
     * rect is the collision box relative to the node point, textX/textY are absolute draw
     * coordinates, and transformed is refilled on every draw.
     */
    inner class MapText(val node: Node) {
        var textX = 0f
        var textY = 0f
        var rect =  RectF()
        var transformed =  RectF()
        var bitmap: Bitmap? = null

        init {
            val margin = 5f * resources.displayMetrics.density
            // Logo size in dp converted to pixels; if either is zero or less, no load is started
            // and the logo is never drawn.
            val maxWidth = (node.locationObj!!.logoWidth * resources.displayMetrics.density).toInt()
            val maxHeight = (node.locationObj!!.logoHeight * resources.displayMetrics.density).toInt()

            node.locationObj?.let { locationObj ->
                if (locationObj.label.isNotEmpty()) {
                    val bounds = Rect()
                    textPaint.getTextBounds(locationObj.label, 0, locationObj.label.length, bounds)
                    // Text bounds are relative to the baseline, so the box is centred horizontally
                    // on zero, shifted down by half its height, then grown by the margin on every
                    // side.
                    rect = RectF(bounds)
                    rect.offset(-rect.width() / 2f, rect.height()/ 2f)
                    rect.inset(-margin, -margin)
                    transformed = RectF(rect)
                    // The text's left edge sits half its width left of the node, e.g. text 100 px
                    // wide with margin 5 gives rect width 110 and textX = xScaled - 50.
                    textX = margin - (rect.width() / 2f) + node.xScaled
                    textY = margin + node.yScaled
                } else if (locationObj.logo != "") {
                    // Logo box centred on zero; textX/textY is the bitmap's top-left corner, so
                    // the logo is centred on the node.
                    rect = RectF(0f, 0f, maxWidth.toFloat(), maxHeight.toFloat())
                    rect.offset(-maxWidth / 2f, -maxHeight / 2f)
                    transformed = RectF()
                    textX = (-maxWidth / 2f) + node.xScaled
                    textY = (-maxHeight / 2f) + node.yScaled

                    if (maxWidth > 0 && maxHeight > 0)
                        Glide
                            .with(context)
                            .asBitmap()
                            .load(node.locationObj!!.logo)
                            .into(object : CustomTarget<Bitmap>(maxWidth, maxHeight) {
                                // Glide may reuse the bitmap after clearing, so the reference is
                                // dropped.
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    bitmap = null
                                }
                                // This arrives asynchronously, so the view is redrawn to show the
                                // logo.
                                override fun onResourceReady(_bitmap: Bitmap, transition: Transition<in Bitmap>?) {
                                    bitmap = _bitmap
                                    this@MapShopView.invalidate()
                                }
                            })
                }
            }
        }

        /**
         * Equality depends only on the node, matching hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as MapText

            if (node != other.node) return false

            return true
        }

        override fun hashCode(): Int {
            return Objects.hash(node)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Inverse of the map's zoom, e.g. a scale of 2 gives 0.5, so text keeps its screen size.
        val txtScaleX = 1f / mapBoxView.scaleX
        val txtScaleY = 1f / mapBoxView.scaleY
        // Each frame re-decides which entries are shown from scratch.
        visibleMapTexts.clear()

        for (mapText in mapTexts) {
            // The entry is turned 180° when its on-screen angle lands between 90 and 270, e.g. map
            // 150 plus node 30 gives 180, so it draws at 210; abs makes -100 act like 100.
            val rotationV = abs(mapScrollView.rotation + mapText.node.rotationDegrees) % 360
            val rotationT = if (rotationV > 90f && rotationV < 270f)
                mapText.node.rotationDegrees + 180
            else
                mapText.node.rotationDegrees

            // The matrix uses the same order and pivots as the canvas calls below, so transformed
            // is the box as actually drawn in this view.
            mapText.transformed.set(mapText.rect)
            mtx.reset()
            mtx.setTranslate(mapText.node.xScaled, mapText.node.yScaled)
            mtx.postScale(txtScaleX, txtScaleY, mapText.node.xScaled, mapText.node.yScaled)
            mtx.postRotate(rotationT, mapText.node.xScaled, mapText.node.yScaled)
            mtx.mapRect(mapText.transformed)

            // If it intersects with another text, skip, that avoids too many text being drawn
            if (visibleMapTexts.any { RectF.intersects(mapText.transformed, it.transformed) })
                continue

            // A logo entry whose bitmap has not loaded draws nothing but still reaches the add
            // below, so its box blocks later entries.
            if (mapText.node.locationObj?.label.isNullOrEmpty()) {
                if (mapText.bitmap != null) {
                    // save/restore keeps this entry's scale and rotation from leaking into the
                    // next one.
                    canvas.save()
                    canvas.scale(txtScaleX, txtScaleY, mapText.node.xScaled, mapText.node.yScaled)
                    canvas.rotate(rotationT, mapText.node.xScaled, mapText.node.yScaled)
                    canvas.drawBitmap(mapText.bitmap!!, mapText.textX, mapText.textY, textPaint)
                    canvas.drawRect(mapText.rect, rectPaint)
                    canvas.restore()
                }
            } else {
                canvas.save()
                canvas.scale(txtScaleX, txtScaleY, mapText.node.xScaled, mapText.node.yScaled)
                canvas.rotate(rotationT, mapText.node.xScaled, mapText.node.yScaled)
                // textX/textY is the text baseline origin, before scale and rotation about the
                // node.
                canvas.drawText(mapText.node.locationObj!!.label, mapText.textX, mapText.textY, textPaint)
                canvas.restore()
            }
            visibleMapTexts.add(mapText)
        }
    }
}

/*
 * Hosts map pins as child views of a ViewGroup that never positions them itself: each pin sizes
 * itself with layout() when constructed and is placed by setting x and y. Pins are kept in two
 * groups inside mapPins, marker pins and all other node pins, and each setter replaces only its
 * own group so the other survives. A MapPin draws a rounded speech bubble with a downward anchor
 * triangle behind its single content view. Its x and y setters treat the given point as the anchor
 * tip. Subclasses differ only in content, colours and the dp sizes they choose before laying
 * themselves out.
 */
package com.norlelio.mall.pyramid4.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.norlelio.mall.pyramid4.R
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.utils.loadImage

class MapPinView(context: Context) : ViewGroup(context) {

    val mapPins = ArrayList<MapPin>()

    init {
        // Lets pins draw beyond their own bounds instead of being clipped by this container.
        clipChildren = false
    }

    /**
     * Only MapMarkerPin entries are removed, from both the view tree and mapPins, before the new
     * list is added; adding a pin that already has a parent makes addView throw.
     */
    fun setMarkerPins(markerPins: List<MapPin>) {
        for (mapPin in mapPins)
            if (mapPin is MapMarkerPin)
                removeView(mapPin)
        mapPins.removeAll { it is MapMarkerPin }

        for (mapPin in markerPins)
            addView(mapPin)
        mapPins.addAll(markerPins)
    }

    /**
     * Mirror of setMarkerPins for every pin that is not a MapMarkerPin.
     */
    fun setNodePins(nodePins: List<MapPin>) {
        for (mapPin in mapPins)
            if (mapPin !is MapMarkerPin)
                removeView(mapPin)
        mapPins.removeAll { it !is MapMarkerPin }

        for (mapPin in nodePins)
            addView(mapPin)
        mapPins.addAll(nodePins)
    }

    /**
     * Empty: children keep the bounds they gave themselves in init, and their position comes only
     * from setX/setY.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {}

    /**
     * Pin showing one content view inside a bubble; margin is the inset of the content from the
     * edges, and anchorWidth/anchorHeight size the triangle under the bubble, all in pixels after
     * the subclass multiplies by density.
     */
    abstract class MapPin(context: Context, var node: Node) : ViewGroup(context), Comparable<MapPin> {
        var view: View = View(context)
        var path: Path? = Path()
        var margin = 0f
        var anchorWidth = 0f
        var anchorHeight = 0f
        var adjacentNode: Node? = null
        var fillColor = Color.WHITE
        var strokeColor = Color.BLUE
        private val rectPaint: Paint

        init {
            rectPaint = Paint()
            rectPaint.strokeWidth = 1f
            rectPaint.style = Paint.Style.STROKE
            rectPaint.strokeJoin = Paint.Join.ROUND
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            val mark = (r - l) / 2f
            val bottom = b - anchorHeight
            val top = t.toFloat()
            // Corner radius is a quarter of the bubble height without the anchor, e.g. a 40 px
            // body gives 10 px corners.
            val radius = 0.25f * (bottom - top)
            // The content sits inside the bubble only, inset by margin on every side and stopping
            // above the anchor.
            view.layout(margin.toInt(), margin.toInt(), (r - margin).toInt(), (bottom - margin).toInt())

            // Rounded bubble with an anchor triangle pointing down
            path?.let {
                it.moveTo((r - radius), top)
                it.lineTo(l + radius, top)
                it.quadTo(l.toFloat(), top, l.toFloat(), top + radius)
                it.lineTo(l.toFloat(), bottom - radius)
                it.quadTo(l.toFloat(), bottom, l + radius, bottom)
                it.lineTo(mark - anchorWidth / 2, bottom)
                it.lineTo(mark, bottom + anchorHeight)
                it.lineTo(mark + anchorWidth / 2, bottom)
                it.lineTo(r - radius, bottom)
                it.quadTo(r.toFloat(), bottom, r.toFloat(), bottom - radius)
                it.lineTo(r.toFloat(), top + radius)
                it.quadTo(r.toFloat(), top, r - radius, top)
                it.close()
            }
        }

        /**
         * Fill and then outline are drawn before super.dispatchDraw so the content view paints on
         * top; a null path skips the bubble entirely.
         */
        override fun dispatchDraw(canvas: Canvas) {
            path?.let {
                rectPaint.color = fillColor
                rectPaint.style = Paint.Style.FILL
                canvas.drawPath(it, rectPaint)
                rectPaint.color = strokeColor
                rectPaint.style = Paint.Style.STROKE
                canvas.drawPath(it, rectPaint)
            }
            super.dispatchDraw(canvas)
        }

        /**
         * Shifts by half the width so the given x is the horizontal centre, where the anchor tip
         * is: a 60 px pin set to x 200 gets its left edge at 170.
         */
        override fun setX(x: Float) {
            super.setX(x - width / 2f)
        }

        /**
         * Shifts up by the full height so the given y is the bottom edge, the anchor tip.
         */
        override fun setY(y: Float) {
            super.setY(y - height)
        }

        /**
         * Orders by the view's top edge y, so sorting puts higher pins first.
         */
        override fun compareTo(other: MapPin): Int = y.compareTo(other.y)
    }

    class MapMarkerPin(context: Context, node: Node) : MapPin(context, node) {
        init {
            // No path means no bubble: the marker shows only its image, with zero margin and no
            // anchor, in a 44 dp square.
            path = null
            view = ImageView(context)
            addView(view)
            (view as ImageView).loadImage(node.locationObj?.markerObj?.image)

            val density = resources.displayMetrics.density
            margin = 0f * density
            anchorWidth = 0f * density
            anchorHeight = 0f * density
            layout(0, 0, (44f * density + 2f * margin).toInt(), (44f * density + 2f * margin + anchorHeight).toInt())
        }
    }

    class MapEndPin(context: Context, node: Node) : MapPin(context, node) {
        init {
            val density = resources.displayMetrics.density
            // With no locationObj nothing is added or laid out, so the pin stays at zero size with
            // a detached empty content view.
            node.locationObj?.let {
                if (it.label.isNotEmpty()) {
                    val textView = TextView(context)
                    textView.text = it.label
                    textView.setTextColor(Color.BLACK)
                    textView.textSize = 14f
                    // Measuring with 0, 0 (UNSPECIFIED) gives the text's natural size, which then
                    // sets the pin size: text of 100 x 40 px at density 2 yields a 148 x 104 px
                    // pin.
                    textView.measure(0, 0)
                    view = textView
                    addView(view)

                    margin = 12f * density
                    anchorWidth = 8f * density
                    anchorHeight = 8f * density
                    layout(0, 0, (textView.measuredWidth.toFloat() + 2f * margin).toInt(), (textView.measuredHeight + 2f * margin + anchorHeight).toInt())
                }
                else {
                    // Without a label, the location's logo is shown in a 44 dp button with a
                    // transparent background and a 4 dp inset.
                    view = ImageButton(context)
                    view.setBackgroundColor(Color.TRANSPARENT)
                    addView(view)
                    (view as ImageView).loadImage(it.logo)

                    margin = 4f * density
                    anchorWidth = 8f * density
                    anchorHeight = 8f * density
                    layout(0, 0, (44f * density + 2f * margin).toInt(), (44f * density + 2f * margin + anchorHeight).toInt())
                }
            }
        }
    }

    class MapStartPin(context: Context, node: Node) : MapPin(context, node) {
        init {
            // Shows a fixed walking icon with the default white fill and blue outline.
            view = ImageButton(context)
            view.setBackgroundColor(Color.TRANSPARENT)
            addView(view)
            (view as ImageView).loadImage(R.drawable.ic_walking)

            val density = resources.displayMetrics.density
            margin = 4f * density
            anchorWidth = 8f * density
            anchorHeight = 8f * density
            layout(0, 0, (44f * density + 2f * margin).toInt(), (44f * density + 2f * margin + anchorHeight).toInt())
        }
    }

    class MapConnectPin(context: Context, node: Node, text: String) : MapPin(context, node) {
        init {
            // Filled blue bubble with no visible outline and white text, sized from its text in
            // the same way as a labelled end pin.
            fillColor = Color.rgb(110, 150, 255)
            strokeColor = Color.TRANSPARENT

            val textView = TextView(context)
            textView.text = text
            textView.setTextColor(Color.WHITE)
            textView.textSize = 14f
            textView.measure(0, 0)
            view = textView
            addView(view)

            val density = resources.displayMetrics.density
            margin = 12f * density
            anchorWidth = 8f * density
            anchorHeight = 8f * density
            layout(0, 0, (textView.measuredWidth.toFloat() + 2f * margin).toInt(), (textView.measuredHeight + 2f * margin + anchorHeight).toInt())
        }
    }
}

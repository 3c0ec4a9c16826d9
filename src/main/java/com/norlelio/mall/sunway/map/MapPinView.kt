/*
 * Hosts map pins: bubbles with a pointed anchor, drawn at the point they mark. The container keeps
 * two groups in mapPins, marker pins and all others, and each setter swaps only its own group,
 * both among the children and in the list. Each pin sizes itself once in its init block through
 * layout, which also builds the bubble outline. The container's empty onLayout leaves those sizes
 * alone, and callers place a pin by setting x and y to its anchor tip.
 */
package com.norlelio.mall.sunway.map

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
import com.melviren.sunwaymalls.models.Node
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationObj
import com.norlelio.mall.sunway.utils.loadImage

class MapPinView(context: Context) : ViewGroup(context) {

    /**
     * Every pin currently added as a child; both setters keep it in step with the children.
     */
    val mapPins: MutableList<MapPin> = ArrayList()

    fun setMarkerPins(markerPins: List<MapPin>) {
        for (mapPin in mapPins) {
            if (mapPin is MapMarkerPin) {
                removeView(mapPin)
            }
        }

        for (mapPin in markerPins) {
            addView(mapPin)
        }
        mapPins.removeAll { it is MapMarkerPin }
        mapPins.addAll(markerPins)
    }

    fun setNodePins(nodePins: List<MapPin>) {
        for (mapPin in mapPins) {
            if (mapPin !is MapMarkerPin) {
                removeView(mapPin)
            }
        }

        for (mapPin in nodePins) {
            addView(mapPin)
        }
        mapPins.removeAll { it !is MapMarkerPin }
        mapPins.addAll(nodePins)

    }

    init {
        // Lets pins draw past the container's bounds.
        clipChildren = false
    }

    /**
     * Children are never laid out here; each pin's size comes from its own layout call and its
     * place from setX and setY.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
    }


    /**
     * margin insets the content view inside the bubble, and anchorWidth and anchorHeight size the
     * triangle under it; subclasses set these and view before calling layout.
     */
    abstract class MapPin(context: Context, var node: Node, var fillColor: Int) :
        ViewGroup(context), Comparable<MapPin> {
        var margin = 0f
        var anchorWidth = 0f
        var anchorHeight = 0f

        var view: View

        /**
         * Null means nothing is drawn behind the child, as for MapMarkerPin.
         */
        var path: Path? = Path()
        private var rectPaint = Paint()
        var strokeColor = resources.getColor(R.color.mainBlack, null)
        var adjacentNode: Node? = null

        init {
            rectPaint.strokeWidth = 1f
            rectPaint.style = Paint.Style.STROKE
            rectPaint.strokeJoin = Paint.Join.ROUND
            view = View(context)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            // Corner radius is a tenth of the bubble height without the anchor: with t 0, b 60 and
            // an 8 px anchor, bottom is 52 and radius 5.2.
            val centerX = (r - l) / 2f
            val bottom = b - anchorHeight
            val top = t.toFloat()
            val radius = (bottom - top) * 0.1f

            view.layout(
                margin.toInt(),
                margin.toInt(),
                (r - margin).toInt(),
                (bottom - margin).toInt()
            )

            val left = l.toFloat()
            val right = r.toFloat()
            // Rounded bubble with a pointing anchor at the bottom center
            path?.apply {
                moveTo(right - radius, top)
                lineTo(left + radius, top)
                quadTo(left, top, left, top + radius)
                lineTo(left, bottom - radius)
                quadTo(left, bottom, left + radius, bottom)
                lineTo(centerX - anchorWidth / 2f, bottom)
                lineTo(centerX, bottom + anchorHeight)
                lineTo(centerX + anchorWidth / 2f, bottom)
                lineTo(right - radius, bottom)
                quadTo(right, bottom, right, bottom - radius)
                lineTo(right, top + radius)
                quadTo(right, top, right - radius, top)
                close()
            }
        }

        /**
         * Fill, then stroke, with one shared Paint, then the children, so the content view sits on
         * top of the bubble.
         */
        override fun dispatchDraw(canvas: Canvas) {
            path?.apply {
                rectPaint.color = fillColor
                rectPaint.style = Paint.Style.FILL
                canvas.drawPath(this, rectPaint)

                rectPaint.color = strokeColor
                rectPaint.style = Paint.Style.STROKE
                canvas.drawPath(this, rectPaint)
            }
            super.dispatchDraw(canvas)
        }

        // Position is given for the anchor tip: horizontally centered, at the bottom
        override fun setX(x: Float) {
            // Relies on the width from the init layout: a 44 px wide pin set to x 200 gets its
            // left edge at 178.
            super.setX(x - width / 2f)
        }

        override fun setY(y: Float) {
            // The anchor tip is the bottom edge, so a 52 px tall pin set to y 300 has its top at
            // 248.
            super.setY(y - height)
        }

        override fun compareTo(other: MapPin): Int {
            // Orders pins by top edge on screen, smallest y first.
            return y.compareTo(other.y)
        }
    }

    /**
     * Walking icon in a 44 dp square, no margin, 8 dp anchor; at density 2 the pin is 88 by 104
     * px.
     */
    class MapStartPin(context: Context, node: Node, fillColor: Int) : MapPin(context, node, fillColor) {

        init {
            view = ImageButton(context).also {
                it.setBackgroundColor(Color.TRANSPARENT)

                it.loadImage(R.drawable.ic_man_walking)
            }
            addView(view)

            val density = resources.displayMetrics.density
            margin = 0 * density
            anchorWidth = 8 * density
            anchorHeight = 8 * density
            val d = 44 * density

            this.layout(
                0,
                0,
                (d + margin * 2).toInt(),
                (d + margin * 2 + anchorHeight).toInt()
            )
        }
    }

    class MapEndPin(context: Context, node: Node, fillColor: Int) : MapPin(context, node, fillColor) {

        init {
            val density = resources.displayMetrics.density
            // If getLocationObj() gives null, no child is added and layout is never called, so the
            // pin keeps zero size and an empty path.
            node.getLocationObj()?.also { locationObj ->
                if (!locationObj.label.isNullOrEmpty()) {
                    view = TextView(context).also {
                        it.text = locationObj.label
                        it.setTextColor(Color.WHITE)
                        it.setBackgroundColor(resources.getColor(R.color.mainBlack, null))
                        it.textSize = 14f
                        it.typeface = resources.getFont(R.font.univers_bold)

                        // Specs of 0 are UNSPECIFIED, so the text takes its natural size, which
                        // then sets the pin size with a 10 dp margin.
                        it.measure(0, 0)
                    }
                    addView(view)
                    margin = 10 * density
                    anchorWidth = 8 * density
                    anchorHeight = 8 * density
                    val w = view.measuredWidth
                    val h = view.measuredHeight

                    this.layout(
                        0,
                        0,
                        (w + margin * 2).toInt(),
                        (h + margin * 2 + anchorHeight).toInt()
                    )
                } else {
                    // Without a label the location's logo is shown at 44 dp with a 4 dp margin.
                    view = ImageButton(context).also {
                        it.setBackgroundColor(Color.TRANSPARENT)

                        it.loadImage(locationObj.logo.toString())
                    }
                    addView(view)
                    margin = 4 * density
                    anchorWidth = 8 * density
                    anchorHeight = 8 * density
                    val d = 44 * density

                    this.layout(
                        0,
                        0,
                        (d + margin * 2).toInt(),
                        (d + margin * 2 + anchorHeight).toInt()
                    )
                }
            }
        }
    }

    class MapConnectPin(context: Context, node: Node, text: String, fillColor: Int) : MapPin(context, node, fillColor) {

        init {
            // A transparent stroke leaves only the fill around the text.
            strokeColor = Color.TRANSPARENT
            view = TextView(context).also {
                it.text = text
                it.setTextColor(Color.WHITE)
                it.textSize = 14f

                it.measure(0, 0)
            }
            addView(view)

            val density = resources.displayMetrics.density
            margin = 12 * density
            anchorWidth = 8 * density
            anchorHeight = 8 * density
            val w = view.measuredWidth
            val h = view.measuredHeight

            this.layout(
                0,
                0,
                (w + margin * 2).toInt(),
                (h + margin * 2 + anchorHeight).toInt()
            )
        }
    }

    class MapMarkerPin(context: Context, node: Node, fillColor: Int) : MapPin(context, node, fillColor) {

        init {
            // No path, so only the image is drawn; with no anchor, setY puts the pin's bottom edge
            // at the given y.
            path = null
            view = ImageView(context)
            addView(view)

            val density = resources.displayMetrics.density
            margin = 0 * density
            anchorWidth = 0 * density
            anchorHeight = 0 * density
            val d = 44 * density

            this.layout(
                0,
                0,
                (d + margin * 2).toInt(),
                (d + margin * 2 + anchorHeight).toInt()
            )


        }
    }
}

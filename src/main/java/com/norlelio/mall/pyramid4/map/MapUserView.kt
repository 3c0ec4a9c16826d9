/*
 * Shows the user's position on the map as an arrow turned to the heading, with a translucent
 * circle sized by the reported accuracy. It registers with PositionManager at construction and
 * unregisters when detached from the window. Validity updates show or hide both children. Position
 * updates centre both on the given point, instantly for the first update after a valid signal and
 * animated afterwards. Layout fixes the arrow at 35 dp square and the circle at 1 px, so the
 * accuracy scale is the circle's diameter in pixels.
 */
package com.norlelio.mall.pyramid4.map

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup

import com.norlelio.mall.pyramid4.services.PositionListener
import com.norlelio.mall.pyramid4.services.PositionManager

class MapUserView(context: Context, private val mapBoxView: ViewGroup, private val parent: ViewGroup): PositionListener, ViewGroup(context) {

    /**
     * Set by each valid update and cleared by the next position update, which then jumps instead
     * of animating.
     */
    private var firstValid = false

    private inner class UserView(context: Context) : View(context) {
        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path = Path()

        init {
            fillPaint.color = Color.BLUE
            fillPaint.strokeJoin = Paint.Join.ROUND
            fillPaint.style = Paint.Style.FILL
            strokePaint.color = Color.WHITE
            strokePaint.style = Paint.Style.STROKE
            strokePaint.strokeJoin = Paint.Join.ROUND
            strokePaint.strokeWidth = 5f

            // Upward-pointing arrow in a 35-unit box with a notch at its base; units become dp
            // through the density scale in onDraw.
            path.moveTo(1.5f, 33.5f)
            path.lineTo(17.39f, 1.5f)
            path.lineTo(17.61f, 1.5f)
            path.lineTo(33.5f, 33.5f)
            path.lineTo(17.61f, 27.06f)
            path.lineTo(1.5f, 33.5f)
            path.close()
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.save()
            // density is the outer view's field, read only at draw time, after it has been set.
            canvas.scale(density, density)
            // Stroke first, then fill over it, so only the outer half of the white stroke shows as
            // a border.
            canvas.drawPath(path, strokePaint)
            canvas.drawPath(path, fillPaint)
            canvas.restore()
        }
    }

    private inner class ProximityView(context: Context) : View(context) {
        private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            fillPaint.color = Color.parseColor("#330000FF")
            fillPaint.style = Paint.Style.FILL
            strokePaint.color = Color.BLUE
            strokePaint.style = Paint.Style.STROKE
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.save()
            // Laid out 1 px square, so this is a circle of radius 0.5 px that the accuracy scale
            // enlarges about its centre.
            canvas.drawCircle(width / 2f, width / 2f, width / 2f, fillPaint)
            canvas.restore()
        }
    }

    private val userView = UserView(context)
    private val proximityView = ProximityView(context)
    private val density = resources.displayMetrics.density
    /**
     * Starts at 1 so the circle stays 1 px until the first position update.
     */
    private var accuracy = 1f

    init {
        proximityView.visibility = INVISIBLE
        addView(proximityView)
        userView.visibility = INVISIBLE
        addView(userView)
        PositionManager.addListener(this)
    }

    /**
     * A view that has left the window belongs to a map that is gone, so PositionManager lets it go.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PositionManager.removeListener(this)
    }

    override fun validUpdated(valid: Boolean) {
        if (valid) {
            userView.visibility = VISIBLE
            proximityView.visibility = VISIBLE
            firstValid = true
        } else {
            userView.visibility = INVISIBLE
            proximityView.visibility = INVISIBLE
        }
    }

    /**
     * Centres each child on the point, e.g. a 35 dp arrow at density 2 is 70 px wide, so x = 500
     * puts it at 465.
     */
    override fun positionUpdated(x: Float, y: Float, a: Float) {
        accuracy = a
        if (firstValid) {
            userView.x = x - userView.width / 2f
            userView.y = y - userView.height / 2f
            proximityView.x = x - proximityView.width / 2f
            proximityView.y = y - proximityView.height / 2f
            proximityView.scaleX = accuracy
            proximityView.scaleY = accuracy
            firstValid = false
        } else {
            // Each update starts new animators with default duration and does not cancel earlier
            // ones.
            ObjectAnimator.ofFloat(userView, "x", x - userView.width / 2f).start()
            ObjectAnimator.ofFloat(userView, "y", y - userView.height / 2f).start()
            ObjectAnimator.ofFloat(proximityView, "x", x - proximityView.width / 2f).start()
            ObjectAnimator.ofFloat(proximityView, "y", y - proximityView.height / 2f).start()
            ObjectAnimator.ofFloat(proximityView, "scaleX", accuracy).start()
            ObjectAnimator.ofFloat(proximityView, "scaleY", accuracy).start()
            parent.invalidate()
        }
    }

    override fun headingUpdated(angle: Float) {
        userView.rotation = angle
        parent.invalidate()
    }

    /**
     * The arrow is scaled by the inverse of the map's zoom, like the shop text; values set after
     * the children have drawn show on the next frame.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        userView.scaleX = 1f / mapBoxView.scaleX
        userView.scaleY = 1f / mapBoxView.scaleY
        proximityView.scaleX = accuracy
        proximityView.scaleY = accuracy
    }

    /**
     * The given bounds are ignored; children are placed at the origin and moved only through x/y.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        userView.layout(0, 0, (WIDTH * density).toInt(), (HEIGHT * density).toInt())
        proximityView.layout(0, 0, 1, 1)
    }

    companion object {
        /**
         * Arrow size in dp, matching the path's 35-unit box.
         */
        private const val WIDTH = 35
        private const val HEIGHT = 35
    }
}

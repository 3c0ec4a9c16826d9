/*
 * Shows the user's position as a heading arrow over a translucent accuracy circle, both child
 * views of this group. It registers with PositionManager on creation and unregisters on detach.
 * Validity callbacks show or hide both children, position callbacks move them, and heading
 * callbacks rotate the arrow. Each dispatchDraw rescales the arrow against the map zoom and the
 * circle to the latest accuracy.
 */
package com.norlelio.mall.sunway.map

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.view.View
import android.view.ViewGroup

class MapUserView(context: Context, private val mapBoxView: ViewGroup, private val parent: ViewGroup) :
    ViewGroup(context), PositionListener {
    /**
     * Set when validity turns true and cleared by the next position update, so that update jumps
     * straight to the point instead of sliding in from the old spot.
     */
    private var firstValid = false
    private val userView = UserView(context)
    private val proximityView = ProximityView(context)
    private val density = resources.displayMetrics.density
    private var accuracy = 1f

    init {
        proximityView.visibility = View.INVISIBLE
        addView(proximityView)
        userView.visibility = View.INVISIBLE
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
            userView.visibility = View.VISIBLE
            proximityView.visibility = View.VISIBLE
            firstValid = true
        } else {
            userView.visibility = View.INVISIBLE
            proximityView.visibility = View.INVISIBLE
        }
    }

    override fun positionUpdated(x: Float, y: Float, accuracy: Float) {
        this.accuracy = accuracy
        if (firstValid) {
            // Subtracting half the child's size centres it on the point: a 35dp arrow at density 2
            // is 70px wide, so x = 500 puts its left edge at 465.
            userView.x = x - userView.width / 2f
            userView.y = y - userView.height / 2f
            proximityView.x = x - proximityView.width / 2f
            proximityView.y = y - proximityView.height / 2f
            proximityView.scaleX = this.accuracy
            proximityView.scaleY = this.accuracy
            firstValid = false
        } else {
            // Once the first position after validity has been placed, later positions slide there
            // through six separate ObjectAnimators of default duration, one per property.
            ObjectAnimator.ofFloat(userView, "x", x - userView.width / 2f).start()
            ObjectAnimator.ofFloat(userView, "y", y - userView.height / 2f).start()
            ObjectAnimator.ofFloat(proximityView, "x", x - proximityView.width / 2f).start()
            ObjectAnimator.ofFloat(proximityView, "y", y - proximityView.height / 2f).start()
            ObjectAnimator.ofFloat(proximityView, "scaleX", this.accuracy).start()
            ObjectAnimator.ofFloat(proximityView, "scaleY", this.accuracy).start()
            parent.invalidate()
        }
    }

    override fun headingUpdated(angle: Float) {
        userView.rotation = angle
        parent.invalidate()
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        val scaleX = 1f / mapBoxView.scaleX
        val scaleY = 1f / mapBoxView.scaleY

        // The arrow scales about its default centre pivot, so it shrinks in place as the map zooms
        // in and keeps a constant size on screen.
        userView.scaleX = scaleX
        userView.scaleY = scaleY
        proximityView.scaleX = accuracy
        proximityView.scaleY = accuracy
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        userView.layout(0, 0, (WIDTH * density).toInt(), (HEIGHT * density).toInt())
        // The circle view is a 1x1 pixel square, so its scale is the circle's diameter in this
        // group's pixels: accuracy 40 draws a 40px circle centred on the user.
        proximityView.layout(0,
                            0,
                            1,
                            1)
    }

    private inner class ProximityView(context: Context) : View(context) {
        private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)

        init {
            fillPaint.apply {
                color = Color.parseColor("#330000FF")
                style = Paint.Style.FILL
            }
            strokePaint.apply {
                color = Color.BLUE
                style = Paint.Style.STROKE
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.save()
            // The circle fills the view's square; the centre's y uses width, which relies on the
            // layout being square.
            canvas.drawCircle(this@ProximityView.width / 2f, this@ProximityView.width / 2f, this@ProximityView.width / 2f, fillPaint)
            canvas.restore()
        }
    }

    private inner class UserView(context: Context) : View(context) {
        private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val strokePaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val path: Path = Path()

        init {
            fillPaint.apply {
                color = Color.BLUE
                strokeJoin = Paint.Join.ROUND
                style = Paint.Style.FILL
            }
            strokePaint.apply {
                color = Color.WHITE
                style = Paint.Style.STROKE
                strokeJoin = Paint.Join.ROUND
                strokeWidth = 5f
            }
            path.apply {
                // The arrow points up inside a 35-unit box, matching WIDTH and HEIGHT; onDraw
                // scales by density to fill the 35dp layout.
                moveTo(1.5f, 33.5f)
                lineTo(17.39f, 1.5f)
                lineTo(17.61f, 1.5f)
                lineTo(33.5f, 33.5f)
                lineTo(17.61f, 27.06f)
                lineTo(1.5f, 33.5f)
                close()
            }
        }

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            canvas.save()
            canvas.scale(this@MapUserView.density, this@MapUserView.density)
            // Stroke goes first and fill on top, so the fill covers the inner half of the white
            // stroke and leaves only an outer outline.
            canvas.drawPath(path, strokePaint)
            canvas.drawPath(path, fillPaint)
            canvas.restore()
        }
    }
    companion object {
        private const val WIDTH = 35
        private const val HEIGHT = 35
    }
}

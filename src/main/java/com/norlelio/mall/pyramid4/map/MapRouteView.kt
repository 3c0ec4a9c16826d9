/*
 * Draws a route as a wide light-gray stroke, with a narrower blue stroke tracing it from its
 * start; the blue part's length follows a 0-to-1 animation that repeats endlessly every 2.5
 * seconds. Callers build the route into getPath(), then call start(). Each animation tick redraws
 * this view and its parent, and clear() stops the animation and empties both paths.
 */
package com.norlelio.mall.pyramid4.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup

class MapRouteView(context: Context, private val parent: ViewGroup) : View(context), ValueAnimator.AnimatorUpdateListener {

    private val path = Path()
    private val upperPath = Path()
    private val measurePath = PathMeasure(path, false)
    private val lowerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val upperPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    init {
        lowerPaint.color = Color.LTGRAY
        // Stroke widths are in dp scaled to pixels, so 8 at density 2 gives 16 px.
        lowerPaint.strokeWidth = 8 * resources.displayMetrics.density
        lowerPaint.strokeCap = Paint.Cap.ROUND
        lowerPaint.strokeJoin = Paint.Join.ROUND
        lowerPaint.style = Paint.Style.STROKE
        upperPaint.color = Color.BLUE
        upperPaint.strokeWidth = 5 * resources.displayMetrics.density
        upperPaint.strokeCap = Paint.Cap.ROUND
        upperPaint.strokeJoin = Paint.Join.ROUND
        upperPaint.style = Paint.Style.STROKE
        animator.repeatCount = ValueAnimator.INFINITE
        animator.duration = 2500
        animator.addUpdateListener(this)
    }

    val parentGroup get() = parent
    fun getPath() = path

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, lowerPaint)
        upperPath.reset()
        // Draw the part of the route covered so far by the running animation
        measurePath.getSegment(0f, measurePath.length * (animator.animatedValue as Float), upperPath, true)
        canvas.drawPath(upperPath, upperPaint)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        parent.invalidate()
        invalidate()
    }

    fun start() {
        // PathMeasure keeps the contour it was given, so it must be rebound once the route has
        // been filled in.
        measurePath.setPath(path, false)
        animator.start()
    }

    fun clear() {
        animator.reverse()
        animator.end()
        path.reset()
        upperPath.reset()
        invalidate()
    }
}

/*
 * Draws a route as a wide light-grey stroke of the whole path, with a narrower coloured stroke on
 * top that grows from the start along the path and restarts every 2.5 seconds. Callers fill the
 * public path and then call start, which points the PathMeasure at it. Each animator tick
 * invalidates this view and its parent, and onDraw draws the animated fraction of the measured
 * length. clear stops the animation and empties both paths.
 */
package com.norlelio.mall.sunway.map

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.view.View
import android.view.ViewGroup
import com.norlelio.mall.sunway.R

class MapRouteView(context: Context, val parentView: ViewGroup) :
    View(context), ValueAnimator.AnimatorUpdateListener {
    val path = Path()
    private val upperPath = Path()
    private val measurePath = PathMeasure(path, false)
    private val lowerPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val upperPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val animator = ValueAnimator.ofFloat(0f, 1f)

    init {
        lowerPaint.apply {
            color = Color.LTGRAY
            strokeWidth = 8 * resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
        }
        upperPaint.apply {
            color = resources.getColor(R.color.mapPath, null)
            strokeWidth = 5 * resources.displayMetrics.density
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            style = Paint.Style.STROKE
        }

        animator.run {
            repeatCount = ValueAnimator.INFINITE
            duration = 2500
            addUpdateListener(this@MapRouteView)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, lowerPaint)
        upperPath.reset()
        // The animated value is the fraction of the route drawn, so 0.4 on a 500px route draws the
        // first 200px; the segment is rebuilt from scratch on every frame.
        measurePath.getSegment(0f, measurePath.length * animator.animatedValue as Float, upperPath, true)
        canvas.drawPath(upperPath, upperPaint)
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        parentView.invalidate()
        invalidate()
    }

    fun start() {
        // The measure was built on the path while it was still empty, so it has to be bound again
        // here, after the route has been added to path.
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

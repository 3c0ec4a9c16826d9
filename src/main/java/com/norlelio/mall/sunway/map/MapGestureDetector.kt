/*
 * Turns raw touch events for a map into pan, rotate, pinch-scale, tap and end callbacks on a
 * MapGestureListener. Each event is first fed to a platform GestureDetector, which reports taps,
 * and to a ScaleGestureDetector, which reports pinch factors. onTouchEvent then handles the rest
 * itself. Down and pointer changes reset the saved move events and report a focus point.
 * Successive moves are compared to give scroll and rotation, and the final up or cancel reports
 * where the gesture ended. The listener must be assigned before the first touch, since every
 * callback dereferences it with !!.
 */
package com.norlelio.mall.sunway.map

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import kotlin.math.PI
import kotlin.math.atan2

class MapGestureDetector(context: Context) : GestureDetector.OnGestureListener,
    ScaleGestureDetector.OnScaleGestureListener {
    private val mGestureDetector: GestureDetector = GestureDetector(context, this)
    private val mScaleGestureDetector: ScaleGestureDetector = ScaleGestureDetector(context, this)

    /**
     * When false, onTouchEvent returns false at once and neither detector sees the event.
     */
    var isEnable = true
    /**
     * Copies of the two latest move events; cleared on every down or pointer change, so the first
     * move after one only primes them and reports nothing.
     */
    private var mCurrentEvent: MotionEvent? = null
    private var mPreviousEvent: MotionEvent? = null
    private var mPointerUpEvent: MotionEvent? = null

    var mGestureListener: MapGestureListener? = null

    fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnable) return false
        mGestureDetector.onTouchEvent(event!!)
        mScaleGestureDetector.onTouchEvent(event)

        when (event.action and 255) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                mPointerUpEvent = null
                mPreviousEvent = null
                mCurrentEvent = null
                // Sums all pointer positions. On a pointer-up the lifted one is subtracted and the
                // count reduced: with pointers at x 100 and 300 and the second lifting, onDown
                // gets (400 - 300) / 1 = 100.
                var x = event.getX(0)
                var y = event.getY(0)

                for (i in 1 until event.pointerCount) {
                    x += event.getX(i)
                    y += event.getY(i)
                }

                var pointerCount = event.pointerCount
                if (6 == event.action and 255) {
                    // Remember the lifted pointer and leave it out of the focus point
                    mPointerUpEvent = MotionEvent.obtain(event)

                    x -= event.getX(event.actionIndex)
                    y -= event.getY(event.actionIndex)

                    --pointerCount
                }

                val avgX = x / pointerCount
                val avgY = y / pointerCount
                mGestureListener!!.onDown(avgX, avgY)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                mPreviousEvent = mCurrentEvent
                mCurrentEvent = MotionEvent.obtain(event)

                if (mPreviousEvent == null) {
                    return true
                }

                if (event.pointerCount == 2) {
                    // Previous angle of the pointer 0 to pointer 1 line minus the current one, in
                    // degrees, wrapped into -180..180: a move from 170° to -170° gives 340,
                    // reported as -20.
                    var rotation =
                        (atan2(
                            (mPreviousEvent!!.getY(1) - mPreviousEvent!!.getY(0)).toDouble(),
                            (mPreviousEvent!!.getX(1) - mPreviousEvent!!.getX(0)).toDouble()
                        ) - atan2(
                            (event.getY(1) - event.getY(0)).toDouble(),
                            (event.getX(1) - event.getX(0)).toDouble()
                        )) * 180 / PI
                    if (rotation > 180) rotation -= 360 else if (rotation < -180) rotation += 360
                    mGestureListener!!.onRotate(rotation.toFloat())
                }

                // Each further pointer is averaged with the running value, so two pointers give
                // their midpoint, while x values 0, 0 and 90 give 45.
                var beforefocusX = mPreviousEvent!!.getX(0)
                var beforefocusY = mPreviousEvent!!.getY(0)

                for (i in 1 until mPreviousEvent!!.pointerCount) {
                    beforefocusX += mPreviousEvent!!.getX(i)
                    beforefocusX /= 2f
                    beforefocusY += mPreviousEvent!!.getY(i)
                    beforefocusY /= 2f
                }

                var currentfocusX = mCurrentEvent!!.getX(0)
                var currentfocusY = mCurrentEvent!!.getY(0)

                for (i in 1 until mCurrentEvent!!.pointerCount) {
                    currentfocusX += mCurrentEvent!!.getX(i)
                    currentfocusX /= 2f
                    currentfocusY += mCurrentEvent!!.getY(i)
                    currentfocusY /= 2f
                }

                mGestureListener!!.onScroll(
                    beforefocusX,
                    beforefocusY,
                    currentfocusX,
                    currentfocusY
                )
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                var event: MotionEvent = event

                // A pointer lifted just before the final up gives the end position
                if (mPointerUpEvent != null) {
                    // eventTime is in milliseconds, so a final up within half a second of a
                    // pointer-up reports the position saved then, whose copy still holds the
                    // lifted pointer.
                    if (event.eventTime - mPointerUpEvent!!.eventTime < 500) {
                        event = mPointerUpEvent!!
                    }
                }


                var x = event.getX(0)
                var y = event.getY(0)
                for (i in 1 until event.pointerCount) {
                    x += event.getX(i)
                    x /= 2f
                    y += event.getY(i)
                    y /= 2f
                }
                mGestureListener!!.onEnd(x, y)

                return true
            }
            else -> {
                return true
            }
        }
    }

    override fun onShowPress(e: MotionEvent) {

    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        // The returned boolean goes back to the platform detector; onTouchEvent ignores it.
        return mGestureListener!!.onTap(e.x, e.y)

    }

    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onFling(
        e1: MotionEvent?, e2: MotionEvent, velocityX: Float,
        velocityY: Float
    ): Boolean {
        return true
    }

    override fun onScroll(
        e1: MotionEvent?, e2: MotionEvent,
        distanceX: Float, distanceY: Float
    ): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {

    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        mGestureListener!!.onScaleBegin()
        return true
    }

    /**
     * Returning false makes the scale detector keep its starting span, so each scaleFactor is
     * relative to the span at onScaleBegin, not to the previous onScale.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        mGestureListener!!.onScale(detector.scaleFactor)
        return false
    }

    override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {}

    /**
     * onScroll gets the previous focus (x1, y1) then the current one (x2, y2); onRotate gets the
     * degree change since the last move.
     */
    interface MapGestureListener {
        fun onDown(x: Float, y: Float)
        fun onScaleBegin()
        fun onScale(scaleFactor: Float)
        fun onRotate(angleDelta: Float)
        fun onTap(x: Float, y: Float): Boolean
        fun onScroll(
            x1: Float, y1: Float, x2: Float, y2: Float
        )

        fun onEnd(x: Float, y: Float)
    }
}

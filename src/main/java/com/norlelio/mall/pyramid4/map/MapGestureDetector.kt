/*
 * Turns raw touch events on a map into higher-level callbacks on a MapGestureListener: pan as a
 * centre-point step, two-finger rotation in degrees, pinch scale, tap, and press and release
 * positions. onTouchEvent feeds each event to a platform GestureDetector (which here only yields
 * taps) and a ScaleGestureDetector (pinch), then runs its own pointer tracking on the same event.
 * That tracking keeps copies of the previous and current events so each MOVE can be measured
 * against the one before. It also keeps a copy of the last pointer lift, so a release shortly
 * after it can report the position of the multi-finger gesture. The listener must be assigned
 * before touches arrive, because every callback path dereferences it with !!.
 */
package com.norlelio.mall.pyramid4.map

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector

class MapGestureDetector(context: Context) : GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    private val mGestureDetector = GestureDetector(context, this)
    private val mScaleGestureDetector = ScaleGestureDetector(context, this)

    var mGestureListener: MapGestureListener? = null
    /**
     * Copies made with MotionEvent.obtain, since the platform reuses the event passed to
     * onTouchEvent after dispatch; a null previous event marks the start of a step with nothing to
     * measure against.
     */
    private var mPreviousEvent: MotionEvent? = null
    private var mCurrentEvent: MotionEvent? = null
    /**
     * Snapshot of the last POINTER_UP, still holding the lifting pointer; it is cleared on every
     * DOWN or POINTER_DOWN.
     */
    private var mPointerUpEvent: MotionEvent? = null
    /**
     * When false, onTouchEvent returns false at once, so neither detector sees the events and no
     * callbacks fire.
     */
    var isEnable = true

    fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnable) return false

        // Both platform detectors see every event before the custom tracking below; a null event
        // makes the !! throw here.
        mGestureDetector.onTouchEvent(event!!)
        mScaleGestureDetector.onTouchEvent(event)


        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_POINTER_DOWN, MotionEvent.ACTION_POINTER_UP -> {
                // Any change in pointer count starts a fresh step: the next MOVE measures from
                // this snapshot (after a lift, from its own position), so the centre never jumps
                // between a one-finger and a two-finger average.
                mPointerUpEvent = null
                mPreviousEvent = null
                mCurrentEvent = MotionEvent.obtain(event)
                var totalX = 0f
                var totalY = 0f
                for (i in 0 until event.pointerCount) {
                    totalX += event.getX(i)
                    totalY += event.getY(i)
                }
                var pointerCount = event.pointerCount
                // The lifting pointer is excluded from the centre point
                if (MotionEvent.ACTION_POINTER_UP == event.action and MotionEvent.ACTION_MASK) {
                    mPointerUpEvent = MotionEvent.obtain(event)
                    mCurrentEvent = null
                    totalX -= event.getX(event.actionIndex)
                    totalY -= event.getY(event.actionIndex)
                    pointerCount--
                }
                // On a lift the count is at least two before the decrement, so the divisor never
                // reaches zero; e.g. fingers at x 100 and 300 with the second one lifting give
                // onDown at x 100.
                mGestureListener!!.onDown(totalX / pointerCount, totalY / pointerCount)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                mPreviousEvent = mCurrentEvent
                mCurrentEvent = MotionEvent.obtain(event)

                // Reached when a MOVE arrives before any DOWN has set mCurrentEvent, or first after a lift.
                if (mPreviousEvent == null) return true

                // Rotation is taken only with exactly two pointers, comparing the vector from
                // pointer 0 to pointer 1 before and after the move.
                if (event.pointerCount == 2) {
                    val oldDistanceX = mPreviousEvent!!.getX(1) - mPreviousEvent!!.getX(0)
                    val oldDistanceY = mPreviousEvent!!.getY(1) - mPreviousEvent!!.getY(0)
                    val newDistanceX = event.getX(1) - event.getX(0)
                    val newDistanceY = event.getY(1) - event.getY(0)
                    var angle = (Math.atan2(oldDistanceY.toDouble(), oldDistanceX.toDouble()) - Math.atan2(newDistanceY.toDouble(), newDistanceX.toDouble())) * 180 / Math.PI
                    // Wraps the difference into -180..180 so crossing the atan2 seam reads as a
                    // small turn: an old angle of 170 and a new one of -170 give 340, which is
                    // reported as -20.
                    if (angle > 180) angle -= 360 else if (angle < -180) angle += 360
                    mGestureListener!!.onRotate(angle.toFloat())
                }

                // Centre by repeated halving: with two pointers this is the midpoint, e.g. x 100
                // and 300 give 200; with three pointers a, b, c it weighs them a/4 + b/4 + c/2.
                var previousX = mPreviousEvent!!.getX(0)
                var previousY = mPreviousEvent!!.getY(0)
                for (i in 1 until mPreviousEvent!!.pointerCount) {
                    previousX = (previousX + mPreviousEvent!!.getX(i)) / 2
                    previousY = (previousY + mPreviousEvent!!.getY(i)) / 2
                }
                var currentX = mCurrentEvent!!.getX(0)
                var currentY = mCurrentEvent!!.getY(0)
                for (i in 1 until mCurrentEvent!!.pointerCount) {
                    currentX = (currentX + mCurrentEvent!!.getX(i)) / 2
                    currentY = (currentY + mCurrentEvent!!.getY(i)) / 2
                }

                // Passes both centres rather than a delta, so the step size is left to the
                // listener.
                mGestureListener!!.onScroll(previousX, previousY, currentX, currentY)
                return true
            }
            MotionEvent.ACTION_UP -> {
                var event: MotionEvent = event
                // If a finger lifted less than 500 ms (eventTime is in milliseconds) before the
                // final UP, the end position comes from that POINTER_UP snapshot, which still
                // includes both fingers, so a two-finger gesture does not end at wherever the last
                // finger happened to be.
                if (mPointerUpEvent != null) {
                    val delay = event.eventTime - mPointerUpEvent!!.eventTime
                    if (delay < 500) {
                        event = mPointerUpEvent!!
                    }
                }
                var totalX = event.getX(0)
                var totalY = event.getY(0)
                for (i in 1 until event.pointerCount) {
                    totalX = (totalX + event.getX(i)) / 2
                    totalY = (totalY + event.getY(i)) / 2
                }
                mGestureListener!!.onEnd(totalX, totalY)
                return true
            }
            MotionEvent.ACTION_CANCEL -> {
                var event: MotionEvent = event
                // Same end-position choice as for UP, so a cancelled gesture still reports onEnd.
                if (mPointerUpEvent != null) {
                    val delay = event.eventTime - mPointerUpEvent!!.eventTime
                    if (delay < 500) {
                        event = mPointerUpEvent!!
                    }
                }
                var totalX = event.getX(0)
                var totalY = event.getY(0)
                for (i in 1 until event.pointerCount) {
                    totalX = (totalX + event.getX(i)) / 2
                    totalY = (totalY + event.getY(i)) / 2
                }
                mGestureListener!!.onEnd(totalX, totalY)
                return true
            }
        }

        return true
    }

    /**
     * Returning true lets GestureDetector keep tracking the sequence, which it needs in order to
     * recognise the single tap.
     */
    override fun onDown(e: MotionEvent): Boolean {
        return true
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        return mGestureListener!!.onTap(e.x, e.y)
    }

    override fun onShowPress(e: MotionEvent) {
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        return true
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        return true
    }

    override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
        mGestureListener!!.onScaleBegin()
        return true
    }

    /**
     * Returning false tells ScaleGestureDetector the event was not handled, so it keeps its
     * reference span and each scaleFactor is relative to the gesture's start rather than to the
     * previous call.
     */
    override fun onScale(detector: ScaleGestureDetector): Boolean {
        mGestureListener!!.onScale(detector.scaleFactor)
        return false
    }

    override fun onScaleEnd(scaleGestureDetector: ScaleGestureDetector) {

    }

    /**
     * Receiver of the interpreted gestures; coordinates are in the view's pixels, onRotate gets
     * degrees per MOVE, and onTap's result becomes onSingleTapUp's return value.
     */
    interface MapGestureListener {

        fun onDown(x: Float, y: Float)
        fun onTap(x: Float, y: Float): Boolean
        fun onScaleBegin()
        fun onScroll(x1: Float, y1: Float, x2: Float, y2: Float)
        fun onScale(scaleFactor: Float)
        fun onRotate(angleDelta: Float)
        fun onEnd(x: Float, y: Float)
    }
}

/*
 * Shows a multi-level floor map the user can pan, pinch-zoom and rotate, and keeps pins drawn over
 * it at the right screen spots. `mapScrollView` carries the rotation, `mapBoxView` inside it
 * carries scale and translation, and it holds one `MapContainerView` per level; `mapPinView` is a
 * flat overlay whose pins are re-projected by `updateMapPins` after every transform change.
 * `MapGestureDetector` receives every touch and calls back into the gesture methods, and `onEnd`
 * clamps the result. `locate`, `showNodeOnMap` and `showRouteOnMap` set a target point that
 * `animateToPoint` centres on, and the inner `onLayout` calls it again on each layout. The `new*`
 * fields hold the last saved viewpoint, which `restoreState` reapplies.
 */
package com.norlelio.mall.pyramid4.map

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.view.MotionEvent
import android.view.ViewGroup

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlelio.mall.pyramid4.models.Level
import com.norlelio.mall.pyramid4.models.Node
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.utils.contains

import java.util.ArrayList

class MapControllerView(context: Context) : ViewGroup(context), MapGestureDetector.MapGestureListener,
    Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {
    private val mapScrollView: ViewGroup
    private val mapPinView: MapPinView
    private val mapGestureDetector: MapGestureDetector
    internal val mapBoxView: MapBoxView
    private val mapContainerViews: List<MapContainerView>
    /**
     * Scratch matrices reused by both coordinate conversions, so the conversions overwrite each
     * other's contents.
     */
    private val mapMatrix: Matrix = Matrix()
    private val mapMatrixInvert: Matrix = Matrix()
    /**
     * Scale captured when a pinch starts; `onScale` multiplies it by the detector's cumulative
     * factor.
     */
    private var beginScale: Float = 1f
    /**
     * Cleared after the first outer layout, so children are laid out to the view size only once.
     */
    internal var initialLayout: Boolean = true
    private var bitmap: Bitmap? = null
    private var bitmapCanvas: Canvas? = null
    /**
     * Used only with CLEAR mode in `dispatchDraw`, so its value does not affect the result.
     */
    private var backgroundColor: Int = 0x00000000
    var selectedContainerView: MapContainerView? = null
    /**
     * Replaced in the inner `onLayout` by the scale that fits the whole content into the view.
     */
    var mapMinScale: Float = 0.3f
    var mapMaxScale: Float = 6f
    var contentWidth: Int = 0
    var contentHeight: Int = 0
    /**
     * Content-space point under the finger at touch-down, kept fixed under the finger while
     * scrolling.
     */
    private var downX: Float = 0f
    private var downY: Float = 0f
    /**
     * Saved viewpoint (level, scale, position, rotation) that `restoreState` returns to, refreshed
     * by `animateToPoint` and `onEnd`.
     */
    var newLevel: Level? = null
    private var newScale: Float = 1f
    private var newX: Float = 0f
    private var newY: Float = 0f
    private var newRotation: Float = 0f
    internal var sourceNode: Node? = null
    internal var targetNode: Node? = null
    /**
     * Content-space point that `animateToPoint` centres on screen.
     */
    private var pointX: Float = 0f
    private var pointY: Float = 0f
    /**
     * `animateToPoint` does nothing until a locate or show call sets this.
     */
    internal var isStarted: Boolean = false
    /**
     * Together with `isRestored`, decides whether `animateToPoint` saves a new viewpoint or
     * restores the saved one.
     */
    var isRestoredAfter: Boolean = false
    internal var isRestored: Boolean = false
    private var listener: MapControllerListener? = null

    init {
        clipChildren = false

        val firebase = FirebaseCrashlytics.getInstance()
        // Built once and reused for every infinite-scale report.
        val infiniteError = Throwable("Scale is infinite")
        mapPinView = MapPinView(context)
        mapGestureDetector = MapGestureDetector(context)


        // Rotating wrapper around `mapBoxView`; its `onLayout` refits the map each time it runs.
        mapScrollView = object : ViewGroup(context) {
            override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
                // Fit the whole content into this view, then center it
                mapMinScale = (width.toFloat() / contentWidth).coerceAtMost(height.toFloat() / contentHeight)
                // Dividing a nonzero view size by a zero content size gives infinity, so the sizes
                // and state are logged for diagnosis.
                if (mapMinScale.isInfinite()) {
                    firebase.log("Width: $width, Height: $height")
                    firebase.log("ContentWidth: ${contentWidth.toFloat()}, ContentHeight: ${contentHeight.toFloat()}")
                    firebase.log("SourceNode: ${sourceNode?.location}, TargetNode: ${targetNode?.location}")
                    firebase.log("initialLayout: $initialLayout, isStarted: $isStarted, isRestored: $isRestored, isRestoredAfter $isRestoredAfter")
                    FirebaseCrashlytics.getInstance().recordException(infiniteError)
                }

                // Sets the box bounds to the content size, so `mapBoxView.width` and `height` in
                // `onEnd` equal the content size.
                mapBoxView.setLeft(0)
                mapBoxView.setTop(0)
                mapBoxView.setRight(contentWidth)
                mapBoxView.setBottom(contentHeight)
                // A top-left pivot makes screen position equal x plus content coordinate times
                // scale, which the centring and clamping maths relies on.
                mapBoxView.pivotX = 0f
                mapBoxView.pivotY = 0f
                mapBoxView.scale = mapMinScale
                mapBoxView.x = (width - (contentWidth * mapBoxView.scale)) / 2
                mapBoxView.y = (height - (contentHeight * mapBoxView.scale)) / 2
                // Reapplies any pending focus after the refit, so a locate call made before layout
                // still takes effect.
                animateToPoint()
            }
        }
        mapBoxView = MapBoxView(context)

        val levels = DataRepository.levels.value?.values?.toMutableList()
        if (levels != null) {
            // Builds one container per level, in the order of the repository map's values.
            mapContainerViews = levels.map { level ->
                MapContainerView(context, level, mapBoxView, mapScrollView, this).apply {
                    contentWidth = suggestedMinimumWidth
                    contentHeight = suggestedMinimumHeight

                    // A marker pin tap opens its location's first promotion; a missing or empty
                    // list is logged and recorded instead.
                    markerPins.map { markerPin ->
                        markerPin.view.setOnClickListener {
                            markerPin.node.locationObj?.promotionsObj?.getOrNull(0)?.let { promotion ->
                                listener?.didSelectPromotion(promotion)
                            } ?: run {
                                firebase.log("MARKER_PIN: Promotion list is empty or null NODE: ${markerPin.node.id}")
                                firebase.recordException(Throwable("List is empty or null"))
                            }
                        }
                    }

                    // Containers start hidden; `setLevel` shows just the selected one.
                    visibility = INVISIBLE
                    mapBoxView.addView(this)
                }
            }
            if (levels.isNotEmpty()) {
                // Prefers the level whose code is "G" and otherwise falls back to the first level.
                // No listener is set yet, so no level callback fires here.
                val level = levels.find { level -> level.code == "G" }
                setLevel(level ?: levels[0])
            }
        } else {
            // With no level data the map has no containers and nothing is selected.
            mapContainerViews = ArrayList()
        }
        mapScrollView.clipChildren = false
        mapScrollView.addView(mapBoxView)
        addView(mapScrollView)
        // Added after the scroll view, so the pins draw above the map.
        addView(mapPinView)
        mapGestureDetector.mGestureListener = this
    }

    fun setListener(listener: MapControllerListener) {
        this.listener = listener
    }

    /**
     * Centres on a content point at `mapMaxScale` and saves that as the new viewpoint.
     */
    fun locate(x: Float, y: Float) {
        prepareAnimateToPoint(x, y, false)
    }

    /**
     * Highlights a single node, so there is no route start.
     */
    fun showNodeOnMap(node: Node) {
        sourceNode = null
        targetNode = node

        mapContainerViews.map { view ->
            view.showNodeOnMap(node)
        }

        animateToNode(targetNode!!, false)
    }

    /**
     * An empty route is ignored. Otherwise the first node is the start and the last the
     * destination.
     */
    fun showRouteOnMap(routes: List<Node>) {

        if (routes.isEmpty()) {
            return
        }

        sourceNode = routes[0]
        targetNode = routes[routes.size - 1]

        mapContainerViews.map { view ->
            view.showRouteOnMap(routes)
            // Each connect pin on the route switches to the adjacent node's level when tapped and
            // records it in `newLevel`.
            view.mapPins.filterIsInstance<MapPinView.MapConnectPin>().map { mapPin ->
                mapPin.setOnClickListener {
                    mapPin.adjacentNode?.levelObj?.let { level ->
                        setLevel(level)
                        newLevel = level
                        listener?.didSelectLevel(level)
                    }
                }
            }
        }
        // `restore` true frames the start at scale 1.5 and lets later layouts return to the saved
        // viewpoint.
        animateToNode(sourceNode!!, true)
    }

    /**
     * Shows only the container whose level equals the argument and swaps the pin overlay to its
     * pins. If none matches, every container is hidden, but the listener is still notified.
     */
    fun setLevel(level: Level) {
        for (containerView in mapContainerViews) {
            if (containerView.level == level) {
                // Copies the previous container's transform so switching floors keeps the same
                // framing.
                if (selectedContainerView != null) {
                    containerView.scaleX = selectedContainerView!!.scaleX
                    containerView.scaleY = selectedContainerView!!.scaleY
                    containerView.rotation = selectedContainerView!!.rotation
                    containerView.x = selectedContainerView!!.x
                    containerView.y = selectedContainerView!!.y
                }
                selectedContainerView = containerView
                selectedContainerView!!.visibility = VISIBLE
                mapPinView.setNodePins(selectedContainerView!!.mapPins)
                mapPinView.setMarkerPins(selectedContainerView!!.markerPins)
                updateMapPins()
                invalidate()
            } else {
                containerView.visibility = INVISIBLE
            }
        }

        // The level now shown is reported to the listener.
        listener?.didSelectLevel(level)

    }

    /**
     * Switches to the node's level when it has one, then centres on its scaled coordinates.
     */
    private fun animateToNode(node: Node, restore: Boolean) {
        node.levelObj?.let { level ->
            setLevel(level)
        }
        prepareAnimateToPoint(node.xScaled, node.yScaled, restore)
    }

    /**
     * A non-restore call clears `isRestoredAfter`, so the next `animateToPoint` saves a fresh
     * viewpoint.
     */
    private fun prepareAnimateToPoint(x: Float, y: Float, restore: Boolean) {
        isStarted = true
        isRestored = restore
        if (!restore) {
            isRestoredAfter = restore
        }
        pointX = x
        pointY = y
        animateToPoint()
    }

    /**
     * With `restore` false it zooms to `mapMaxScale`, centres and saves that view. With `restore`
     * true the first call zooms to 1.5, saves, and sets `isRestoredAfter`. Later calls, such as
     * those from layout, centre and then call `restoreState` to jump back to the saved view.
     */
    internal fun animateToPoint() {
        if (isStarted) {
            // Rotation is reset first so the projection below excludes it.
            mapScrollView.rotation = 0f
            val scale: Float = if (isRestored) {
                1.5f
            } else {
                mapMaxScale
            }
            setMapScale(scale)
            val arr: FloatArray = mapPointsFromContentToScreen(pointX, pointY)
            // Shifts the box so the point lands at the view centre. Example: the point projects to
            // (700, 300) in a 1000x800 view, so x moves by -200 and y by +100.
            mapBoxView.x = mapBoxView.x - (arr[0] - width / 2f)
            mapBoxView.y = mapBoxView.y - (arr[1] - height / 2f)
            if (!isRestoredAfter) {
                newScale = scale
                newX = mapBoxView.x
                newY = mapBoxView.y
                newRotation = mapScrollView.rotation
                newLevel = null
            }
            selectedContainerView?.level?.let { level ->
                listener?.didSelectLevel(level)
            }
            updateMapPins()
            if (isRestored) {
                if (isRestoredAfter) {
                    restoreState()
                }
                isRestoredAfter = true
            } else {
                isRestoredAfter = false
            }
        }
    }

    /**
     * Positions every overlay pin at the screen projection of its node.
     */
    private fun updateMapPins() {
        for (mapPin in mapPinView.mapPins) {
            val arr: FloatArray = mapPointsFromContentToScreen(mapPin.node.xScaled, mapPin.node.yScaled)
            mapPin.x = arr[0]
            mapPin.y = arr[1]
        }
        // Brings pins to the front in their sorted order, so later pins draw above earlier ones.
        for (mapPin2 in mapPinView.mapPins.sorted()) {
            mapPin2.bringToFront()
        }
    }

    /**
     * Reapplies the viewpoint saved by `animateToPoint` or `onEnd`, including the saved level if a
     * connect pin set one.
     */
    private fun restoreState() {
        setMapScale(newScale)
        mapBoxView.x = newX
        mapBoxView.y = newY
        mapScrollView.rotation = newRotation
        newLevel?.let { level ->
            setLevel(level)
        }
        updateMapPins()
    }

    private fun setMapScale(scale: Float) {
        mapBoxView.scale = scale
        invalidate()
    }

    private fun setMapX(x: Float) {
        mapBoxView.x = x
        invalidate()
    }

    private fun setMapY(y: Float) {
        mapBoxView.y = y
        invalidate()
    }

    /**
     * Inverts the concatenated rotation and box transform. Both children sit at left/top 0, so
     * these view-relative matrices map this view's coordinates directly.
     */
    private fun mapPointsFromScreenToContent(x: Float, y: Float): FloatArray {
        val point: FloatArray = floatArrayOf(x, y)
        mapMatrix.reset()
        mapMatrix.setConcat(mapScrollView.matrix, mapBoxView.matrix)
        mapMatrix.invert(mapMatrixInvert)
        mapMatrixInvert.mapPoints(point)
        return point
    }

    private fun mapPointsFromContentToScreen(x: Float, y: Float): FloatArray {
        val point: FloatArray = floatArrayOf(x, y)
        mapMatrix.reset()
        mapMatrix.setConcat(mapScrollView.matrix, mapBoxView.matrix)
        mapMatrix.mapPoints(point)
        return point
    }

    // Children are drawn into an offscreen bitmap first, then copied to the canvas
    override fun dispatchDraw(canvas: Canvas) {
        // The buffer is created once at the first measured size and reused afterwards.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888)
            bitmapCanvas = Canvas(bitmap!!)
        }
        bitmapCanvas!!.save()
        // CLEAR mode wipes the previous frame to transparent before the children redraw.
        bitmapCanvas!!.drawColor(backgroundColor, PorterDuff.Mode.CLEAR)
        super.dispatchDraw(bitmapCanvas!!)
        bitmapCanvas!!.restore()
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
    }

    /**
     * Every touch goes to the detector, and children never see touches directly, so `onTap`
     * dispatches pin clicks by hand.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return mapGestureDetector.onTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (initialLayout) {
            mapBoxView.layout(0, 0, r - l, b - t)
            mapScrollView.layout(0, 0, r - l, b - t)
            mapPinView.layout(0, 0, r - l, b - t)
            initialLayout = false
        }
    }

    override fun onDown(x: Float, y: Float) {
        val point: FloatArray = mapPointsFromScreenToContent(x, y)
        downX = point[0]
        downY = point[1]
    }

    /**
     * Moves the box so the content point from touch-down stays under the finger. Example: at scale
     * 2, a 10-unit content offset moves the box 20 pixels.
     */
    override fun onScroll(x1: Float, y1: Float, x2: Float, y2: Float) {
        val point: FloatArray = mapPointsFromScreenToContent(x2, y2)
        mapBoxView.x = mapBoxView.x + ((point[0] - downX) * mapBoxView.scaleX)
        mapBoxView.y = mapBoxView.y + ((point[1] - downY) * mapBoxView.scaleY)
        updateMapPins()
        invalidate()
    }

    override fun onScaleBegin() {
        beginScale = mapBoxView.scale
    }

    /**
     * The factor is not clamped here; `onEnd` brings the scale back into range.
     */
    override fun onScale(scaleFactor: Float) {
        mapBoxView.scale = beginScale * scaleFactor
        invalidate()
    }

    /**
     * Wraps the angle into -180..180. Example: 170 with a delta of -20 gives 190, which becomes
     * -170; Kotlin's % keeps the dividend's sign, so negative angles are handled by the second
     * check.
     */
    override fun onRotate(angleDelta: Float) {
        var rotation: Float = (mapScrollView.rotation - angleDelta) % 360f
        if (rotation > 180f) {
            rotation -= 360f
        }
        if (rotation < -180f) {
            rotation += 360f
        }
        mapScrollView.rotation = rotation
        invalidate()
    }

    // Clamps scale and position after a gesture and animates back into bounds when needed
    override fun onEnd(x: Float, y: Float) {
        var needAnim: Boolean = false
        val scale: Float = mapBoxView.scale
        val animatorList: MutableList<Animator> = ArrayList<Animator>()
        // Example: min 0.5, max 6 and scale 8 give s = 6.
        val s: Float = mapMinScale.coerceAtLeast(scale).coerceAtMost(mapMaxScale)
        var x3: Float
        var y3: Float
        // Keeps the content point under (x, y) fixed while shrinking to s. Example: box x 0, scale
        // 8, x 400 gives content 50, so pos is 300 and x3 is 100; at scale 6 that puts content 50
        // back at 400.
        if (mapBoxView.scale > mapMaxScale) {
            val pos: FloatArray = floatArrayOf(x, y)
            val m: Matrix = Matrix()
            mapBoxView.matrix.invert(m)
            m.postScale(s, s)
            m.mapPoints(pos)
            x3 = x + (-pos[0])
            y3 = y + (-pos[1])
            needAnim = true
        } else {
            x3 = mapBoxView.x
            y3 = mapBoxView.y
        }
        val maxOutOfBoundsSpace: Float = 500.0f
        // The box's top-left corner may sit at most 500 px right of or below the view's top-left.
        x3 = maxOutOfBoundsSpace.coerceAtMost(x3)
        y3 = maxOutOfBoundsSpace.coerceAtMost(y3)
        if (x3 == maxOutOfBoundsSpace || y3 == maxOutOfBoundsSpace) {
            needAnim = true
        }
        // The far edge may sit at most 500 px inside the view's far edge. Example: content 2000, s
        // 1 and width 1000 give minX = -1500.
        val minX: Float = -mapBoxView.width * s + width - maxOutOfBoundsSpace
        val minY: Float = -mapBoxView.height * s + height - maxOutOfBoundsSpace
        x3 = x3.coerceAtLeast(minX)
        y3 = y3.coerceAtLeast(minY)
        if (x3 == minX || y3 == minY) {
            needAnim = true
        }
        // Below the minimum scale, the map is recentred at the clamped scale, as in the initial
        // fit.
        if (mapBoxView.scale < mapMinScale) {
            x3 = (width - mapBoxView.width * s) / 2f
            y3 = (height - mapBoxView.height * s) / 2f
            needAnim = true
        }
        val scaleAnim: ValueAnimator = ValueAnimator.ofFloat(mapBoxView.scale, s)
        scaleAnim.addUpdateListener { a -> setMapScale(a.animatedValue as Float) }
        scaleAnim.addUpdateListener(this)
        val xAnim: ValueAnimator = ValueAnimator.ofFloat(mapBoxView.x, x3)
        xAnim.addUpdateListener { a -> setMapX(a.animatedValue as Float) }
        xAnim.addUpdateListener(this)
        val yAnim: ValueAnimator = ValueAnimator.ofFloat(mapBoxView.y, y3)
        yAnim.addUpdateListener { a -> setMapY(a.animatedValue as Float) }
        yAnim.addUpdateListener(this)
        animatorList.add(scaleAnim)
        animatorList.add(xAnim)
        animatorList.add(yAnim)
        // Final values are applied at once so the saved viewpoint and pins reflect the target. The
        // animators still run from the captured start values.
        setMapScale(s)
        setMapX(x3)
        setMapY(y3)
        newX = mapBoxView.x
        newY = mapBoxView.y
        newScale = mapBoxView.scale
        newRotation = mapScrollView.rotation
        // Without an out-of-range value the directly applied values stand and no animation runs.
        if (needAnim) {
            val animatorSet: AnimatorSet = AnimatorSet()
            animatorSet.addListener(this)
            animatorSet.setDuration(200)
            animatorSet.playTogether(animatorList)
            animatorSet.start()
        }
        updateMapPins()
    }

    /**
     * Connect pins of every container are tested before the selected level's marker pins, and the
     * first hit is clicked. Returns false when no pin was hit.
     */
    override fun onTap(x: Float, y: Float): Boolean {

        for (view: MapContainerView in mapContainerViews) {
            val mapConnectPins: List<MapPinView.MapConnectPin> = view.mapPins.filterIsInstance<MapPinView.MapConnectPin>()
            for (mapPin: MapPinView.MapConnectPin in mapConnectPins) {
                if (mapPin.contains(x, y)) {
                    mapPin.callOnClick()
                    return true
                }
            }
        }
        selectedContainerView?.markerPins?.forEach { markerPin ->
            if (markerPin.view.contains(x, y)) {
                markerPin.view.callOnClick()
                return true
            }
        }
        return false
    }

    override fun onAnimationStart(animation: Animator) {
        // Gestures are ignored during the 200 ms settle animation so it cannot be fought
        // mid-flight.
        mapGestureDetector.isEnable = false
    }

    override fun onAnimationEnd(animation: Animator) {
        mapGestureDetector.isEnable = true
        updateMapPins()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Keeps pins aligned on each frame of the settle animation.
        updateMapPins()
    }
}

/*
 * Hosts a multi-level indoor map. One container per level of the selected mall sits in a box view
 * that is scaled and moved, and the box sits in a scroll view that carries only the rotation, with
 * a pin overlay laid on top. Touches go to a gesture detector whose callbacks pan, pinch-scale and
 * rotate those views. When a gesture ends, the box is clamped to scale and edge bounds and
 * animated back if needed. After each change, pin positions are recomputed by passing content
 * coordinates through the combined scroll and box matrices, while the newX, newY, newScale,
 * newRotation and newLevel fields hold a saved view state that resetMap and restoreState reapply.
 */
package com.norlelio.mall.sunway.map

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

import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Node
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getMallType
import com.norlelio.mall.sunway.data.manager_cms.models.getLocationObj
import com.norlelio.mall.sunway.data.manager_cms.models.getPromotionsObj
import com.norlelio.mall.sunway.data.manager_cms.models.getLevelObj
import com.norlelio.mall.sunway.data.manager_cms.models.xScaled
import com.norlelio.mall.sunway.data.manager_cms.models.yScaled
import com.norlelio.mall.sunway.map.MapPinView.MapConnectPin
import com.norlelio.mall.sunway.utils.contains

/**
 * Acts as its own gesture listener and as the listener of its snap-back animators, so it can
 * switch gestures off while an animation runs.
 */
class MapControllerView(context: Context) :
    ViewGroup(context),
    MapGestureDetector.MapGestureListener,
    Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener {

    private var listener: MapControllerListener? = null

    /**
     * Added after the scroll view so it draws above the map; its pins are placed in screen
     * coordinates by updateMapPins.
     */
    private val mapPinView = MapPinView(context)

    /**
     * At most one container is visible; setLevel switches it and copies the previous container's
     * transform onto the new one.
     */
    var selectedContainerView: MapContainerView? = null
    var mapContainerViews: List<MapContainerView>

    private val mapGestureDetector = MapGestureDetector(context)
    /**
     * The scroll view's layout sets its pivot to 0,0, so x and y are the screen position of the
     * scaled content's top-left corner.
     */
    internal var mapBoxView = MapBoxView(context)
    /**
     * Holds the map rotation only, so rotation turns the whole box rather than being mixed into
     * the box's scale and translation.
     */
    private var mapScrollView: ViewGroup

    /**
     * Bounds used by animateZoom, animateToPoint (max only) and onEnd; pinch scaling is not
     * clamped until the gesture ends.
     */
    var mapMaxScale = 2f
    var mapMinScale = 0.2f

    /** Map scale and origin */
    private var beginScale = 0.5f
    /**
     * Scratch matrices reused by both coordinate conversions, so touch handling does not allocate
     * new ones.
     */
    private var mapMatrix = Matrix()
    private var mapMatrixInvert = Matrix()
    /**
     * Content coordinates of the down point; onScroll measures each drag step from here.
     */
    private var downX = 0f
    private var downY = 0f

    /** Animate to point on map */
    private var pointX = 0f
    private var pointY = 0f
    /**
     * isStarted lets the layout pass recenter only after a point has been requested; isRestored
     * selects the 1.5 scale and the two-step restore path.
     */
    private var isStarted = false
    private var isRestored = false
    /**
     * Set after the first centering of a restore request; while set, animateToPoint stops
     * overwriting the saved state and reapplies it instead.
     */
    var isRestoredAfter = false

    /**
     * Children are laid out only on the first pass, so later layout passes do not reset the
     * gesture-driven positions.
     */
    private var initialLayout = true
    /**
     * Content size in content pixels, taken from the last container built in init; drives the fit
     * scale and the centering.
     */
    var contentWidth = 0
    var contentHeight = 0

    /** Map states */
    private var newX = 0f
    /**
     * Together with newX, this is the saved view state, refreshed at the end of gestures, zooms
     * and non-restore centering.
     */
    private var newY = 0f
    private var newScale = 1f
    private var newRotation = 0f
    var newLevel: Level? = null

    /** Map drawable */
    private var bitmap: Bitmap? = null
    /**
     * Offscreen target, created once at the measured size on first draw and reused afterwards.
     */
    private var bitmapCanvas: Canvas? = null
    private var backgroundColor = 0x00000000 // transparent

    /** Path graph to show on map */
    private var sourceNode: Node? = null
    /**
     * Endpoints of the shown route; a single-node display sets only the target.
     */
    private var targetNode: Node? = null

    init {
        clipChildren = false

        // On layout, fits the content into the view, centers it, then reruns animateToPoint so a
        // requested point is recentered on the new size.
        mapScrollView = object : ViewGroup(context) {

            override fun onLayout(
                changed: Boolean,
                l: Int,
                t: Int,
                r: Int,
                b: Int
            ) {
                // The smaller of the two ratios is the one that fits the whole content in both
                // directions. For example, a 1000x800 view with 2000x1000 content gives 0.5 and
                // 0.8, so 0.5 is used.
                val scaleWidth = width.toFloat() / contentWidth.toFloat()
                val scaleHeight = height.toFloat() / contentHeight.toFloat()
                beginScale = scaleWidth.coerceAtMost(scaleHeight)

                // Bounds are set directly to the content size, so the box's width and height equal
                // the content for the scale and bound maths in onEnd.
                mapBoxView.left = 0
                mapBoxView.top = 0
                mapBoxView.right = contentWidth
                mapBoxView.bottom = contentHeight

                // With the pivot at the origin, the centering below is (view − scaled content) /
                // 2. For example, a 1000 px view with 2000 px content at 0.5 gives x = 0.
                mapBoxView.pivotX = 0f
                mapBoxView.pivotY = 0f
                mapBoxView.scale = beginScale

                mapBoxView.x = (width - (contentWidth * mapBoxView.scale)) / 2f
                mapBoxView.y = (height - (contentHeight * mapBoxView.scale)) / 2f

                animateToPoint()
            }
        }

        // Only levels whose mall type matches the mall selected for the map are shown.
        val mall = Repository.selectedMallForMap.value

        val levels = Repository.levels.value?.values?.filter {
            it.getMallType() == mall
        }

        // One hidden container per level, added to the box; this is an empty list when no levels
        // are loaded.
        mapContainerViews = levels?.map { level ->
            val mapContainerView = MapContainerView(context, level, mapBoxView, mapScrollView, this)
            contentWidth = mapContainerView.suggestedMinimumWidth
            contentHeight = mapContainerView.suggestedMinimumHeight
            // A tap on a marker reports the first promotion of its node's location, and does
            // nothing when there is none.
            mapContainerView.markerPins.forEach { marker ->
                marker.view.setOnClickListener {
                    marker.node.getLocationObj()?.getPromotionsObj()?.firstOrNull()?.let { promotion ->
                        listener?.didSelectPromotion(promotion)
                    }
                }
            }
            mapContainerView.visibility = INVISIBLE
            mapBoxView.addView(mapContainerView)
            mapContainerView
        } ?: mutableListOf()

        // Starts on the level coded G or GF, otherwise on the first level, and does nothing when
        // there are no levels.
        levels?.find {
            it.code == "G" || it.code == "GF"
        }?.let {
            setLevel(it)
        } ?: run {
            levels?.firstOrNull()?.let {
                setLevel(it)
            }
        }

        mapScrollView.clipChildren = false
        mapScrollView.addView(mapBoxView)
        addView(mapScrollView)
        addView(mapPinView)

        mapGestureDetector.mGestureListener = this
    }

    /** Map controller listener */

    fun setListener(listener: MapControllerListener) {
        this.listener = listener
    }

    /** Map level */

    fun setLevel(level: Level) {
        // Shows the container whose level equals the argument and hides the rest. If none matches,
        // all are hidden and the overlay keeps its old pins, yet the listener is still told.
        mapContainerViews.forEach { container ->
            if (container.level == level) {
                // Copying the old container's transform keeps the new level at the same spot on
                // screen.
                selectedContainerView?.let { selected ->
                    container.scaleX = selected.scaleX
                    container.scaleY = selected.scaleY
                    container.rotation = selected.rotation
                    container.x = selected.x
                    container.y = selected.y
                }

                selectedContainerView = container
                selectedContainerView!!.visibility = VISIBLE
                mapPinView.setNodePins(selectedContainerView!!.mapPins)
                mapPinView.setMarkerPins(selectedContainerView!!.markerPins)

                updateMapPins()
                invalidate()
            } else {
                container.visibility = INVISIBLE
            }
        }

        this.listener?.didSelectLevel(level)
    }

    /**
     * Centers a content point at maximum scale, with no restore step.
     */
    fun locate(x: Float, y: Float) {
        prepareAnimateToPoint(x, y, false)
    }

    /**
     * Reapplies the saved state and reloads the overlay from the selected container, which must be
     * set because of the non-null assertions.
     */
    fun resetMap() {
        setMapScale(newScale)
        mapBoxView.x = this.newX
        mapBoxView.y = this.newY
        mapScrollView.rotation = this.newRotation
        newLevel?.let {
            setLevel(it)
        }
        updateMapPins()
        mapPinView.setNodePins(this.selectedContainerView!!.mapPins)
        mapPinView.setMarkerPins(this.selectedContainerView!!.markerPins)

        updateMapPins()
        invalidate()
    }

    /**
     * Marks the node in every container, then switches to its level and centers it at maximum
     * scale.
     */
    fun showNodeOnMap(node: Node) {
        sourceNode = null
        targetNode = node
        mapContainerViews.forEach {
            it.showNodeOnMap(node)
        }
        animateToNode(targetNode!!, false)
    }

    /**
     * The first node is the source and the last is the target; with an empty list nothing changes.
     */
    fun showRouteOnMap(routes: List<Node>) {
        if (routes.isEmpty()) {
            return
        }

        sourceNode = routes[0]
        targetNode = routes[routes.size - 1]
        mapContainerViews.forEach { mapView ->
            mapView.showRouteOnMap(routes)

            // A tap on a connect pin switches to the adjacent node's level and records it in
            // newLevel, so a later restore lands on that level.
            mapView.mapPins.filterIsInstance<MapConnectPin>().forEach { pin ->
                pin.setOnClickListener {
                    pin.adjacentNode?.getLevelObj()?.let { level ->
                        setLevel(level)
                        newLevel = level
                        listener?.didSelectLevel(level)
                    }
                }
            }
        }
        // Centers the source with restore on, so the route opens at scale 1.5 and the saved state
        // becomes that view.
        animateToNode(sourceNode!!, true)
    }

    /**
     * After 50 ms, clamps the new scale and keeps the point under the view center fixed.
     */
    fun animateZoom(zoomBy: Float) {
        postDelayed({
            val animators = mutableListOf<Animator>()
            val scale = (mapBoxView.scale * zoomBy).coerceAtMost(mapMaxScale).coerceAtLeast(mapMinScale)

            // Zoom around the center of the view
            val center = floatArrayOf(width / 2f, height / 2f)
            val coordinates = floatArrayOf(center[0], center[1])
            val matrix = Matrix()
            mapBoxView.matrix.invert(matrix)
            matrix.postScale(scale, scale)
            matrix.mapPoints(coordinates)
            // The inverse matrix maps the center to content, and scaling gives its new offset. For
            // example, center 500, box x 0 at scale 1 and zoom 2 gives content 500 → 1000, so x =
            // −500 and the content point 500 lands at −500 + 1000 = 500.
            val targetX = -coordinates[0] + center[0]
            val targetY = -coordinates[1] + center[1]

            mapBoxView.scale = scale
            mapBoxView.x = targetX
            mapBoxView.y = targetY
            setMapScale(scale)
            setMapX(targetX)
            setMapY(targetY)
            newX = targetX
            newY = targetY
            newScale = scale
            updateMapPins()
        }, 50L)
    }

    private fun animateToNode(node: Node, restore: Boolean) {
        node.getLevelObj()?.let { setLevel(it) }
        prepareAnimateToPoint(node.xScaled, node.yScaled, restore)
    }

    /**
     * Stores the target in content coordinates, then centers at once; the next layout pass calls
     * animateToPoint again.
     */
    private fun prepareAnimateToPoint(x: Float, y: Float, restore: Boolean) {
        isStarted = true
        isRestored = restore
        if (!restore) {
            isRestoredAfter = false
        }
        pointX = x
        pointY = y
        animateToPoint()
    }

    /**
     * Moves without an animator: clears rotation, sets the scale, then shifts the box by the gap
     * between the point's screen position and the view center. For example, a point at 700 in a
     * 1000 px view moves x by −200.
     */
    internal fun animateToPoint() {
        if (isStarted) {
            mapScrollView.rotation = 0f
            val newScale = if (isRestored) 1.5f else mapMaxScale
            setMapScale(newScale)

            val newPoints = mapPointsFromContentToScreen(pointX, pointY)
            mapBoxView.x -= (newPoints[0] - width / 2f)
            mapBoxView.y -= (newPoints[1] - height / 2f)

            // During the second step of a restore, the saved state is kept and not overwritten.
            if (!isRestoredAfter) {
                this.newScale = newScale
                newX = mapBoxView.x
                newY = mapBoxView.y
                newRotation = mapScrollView.rotation
                newLevel = null
            }

            selectedContainerView?.level?.let {
                listener?.didSelectLevel(it)
            }

            updateMapPins()

            // With restore, the first call centers and saves the state, and any later call
            // reapplies that saved state, including a newLevel set by a connect pin.
            if (isRestored) {
                if (isRestoredAfter) {
                    restoreState()
                }
                isRestoredAfter = true
                return
            }
            isRestoredAfter = false
        }
    }

    /**
     * Places each overlay pin at its node's screen point, then brings the pins to the front in
     * their sorted order, so later ones draw on top.
     */
    private fun updateMapPins() {
        mapPinView.mapPins.forEach { pin ->
            val newPoints = mapPointsFromContentToScreen(pin.node.xScaled, pin.node.yScaled)
            pin.x = newPoints[0]
            pin.y = newPoints[1]
        }
        mapPinView.mapPins.sorted().forEach { pin ->
            pin.bringToFront()
        }
    }

    /**
     * Applies the saved scale, position, rotation and level without touching the overlay's pin
     * lists.
     */
    private fun restoreState() {
        setMapScale(newScale)
        mapBoxView.x = this.newX
        mapBoxView.y = this.newY
        mapScrollView.rotation = this.newRotation
        newLevel?.let {
            setLevel(it)
        }
        updateMapPins()
    }

    private fun setMapRotation(rotation: Float) {
        mapScrollView.rotation = rotation
        invalidate()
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
     * Screen to content: inverts the scroll matrix concatenated with the box matrix, undoing
     * rotation, scale and translation together.
     */
    private fun mapPointsFromScreenToContent(x: Float, y: Float): FloatArray {
        val coordinates = floatArrayOf(x, y)
        mapMatrix.reset()
        mapMatrix.setConcat(mapScrollView.matrix, mapBoxView.matrix)
        mapMatrix.invert(mapMatrixInvert)
        mapMatrixInvert.mapPoints(coordinates)
        return coordinates
    }

    /**
     * Content to screen through the same concatenation, used for centering and pin placement.
     */
    private fun mapPointsFromContentToScreen(x: Float, y: Float): FloatArray {
        val coordinates = floatArrayOf(x, y)
        mapMatrix.reset()
        mapMatrix.setConcat(mapScrollView.matrix, mapBoxView.matrix)
        mapMatrix.mapPoints(coordinates)
        return coordinates
    }

    /** Map view override methods */

    override fun dispatchDraw(canvas: Canvas) {
        // Children draw into the bitmap after it is cleared, and the bitmap is then drawn onto the
        // canvas at 0,0.
        if (bitmap == null) {
            bitmap = Bitmap.createBitmap(
                measuredWidth,
                measuredHeight,
                Bitmap.Config.ARGB_8888
            )
            bitmapCanvas = Canvas(bitmap!!)
        }

        bitmapCanvas!!.save()
        bitmapCanvas!!.drawColor(backgroundColor, PorterDuff.Mode.CLEAR)
        super.dispatchDraw(bitmapCanvas!!)
        bitmapCanvas!!.restore()
        canvas.drawBitmap(bitmap!!, 0f, 0f, null)
    }

    /**
     * Every touch goes to the gesture detector, so children get clicks only through onTap.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return mapGestureDetector.onTouchEvent(ev)
    }

    override fun onLayout(
        changed: Boolean,
        l: Int, t: Int, r: Int, b: Int
    ) {
        if (initialLayout) {
            mapBoxView.layout(0, 0, r - l, b - t)
            mapScrollView.layout(0, 0, r - l, b - t)
            mapPinView.layout(0, 0, r - l, b - t)

            initialLayout = false
        }
    }

    /** Map controller gesture overrides */

    override fun onDown(x: Float, y: Float) {
        // Stored in content space so that onScroll still works after the map is rotated.
        val points = mapPointsFromScreenToContent(x, y)
        downX = points[0]
        downY = points[1]
    }

    override fun onScroll(
        firstX: Float,
        firstY: Float,
        secondX: Float,
        secondY: Float
    ) {
        // After each step the box has moved so the down point sits under the finger again, so
        // downX stays valid. For example, at scale 2 a 10 px move finds content 5 px away, and dx
        // = 5 × 2 = 10.
        val point = mapPointsFromScreenToContent(secondX, secondY)
        val dx = (point[0] - downX) * mapBoxView.scaleX
        val dy = (point[1] - downY) * mapBoxView.scaleY

        mapBoxView.x = mapBoxView.x + dx
        mapBoxView.y = mapBoxView.y + dy

        updateMapPins()
        invalidate()
    }

    /**
     * The pinch scale is relative to the scale at gesture start.
     */
    override fun onScaleBegin() {
        beginScale = mapBoxView.scale
    }

    /**
     * Not clamped here; onEnd snaps the scale back into range.
     */
    override fun onScale(scaleFactor: Float) {
        val scale = beginScale * scaleFactor
        mapBoxView.scale = scale
        invalidate()
    }

    override fun onRotate(angleDelta: Float) {
        // Keeps the angle within −180..180. For example, 170 − (−20) = 190 becomes −170.
        var rotation = (mapScrollView.rotation - angleDelta) % 360f
        if (rotation > 180f) {
            rotation -= 360f
        } else if (rotation < -180f) {
            rotation += 360f
        }
        mapScrollView.rotation = rotation
        invalidate()
    }

    /**
     * Clamps the scale and position after a gesture and animates to them when anything had to
     * change.
     */
    override fun onEnd(x: Float, y: Float) {
        var maxX = mapBoxView.x
        var maxY = mapBoxView.y
        var scale = mapBoxView.scale
        var resetScaleNeeded = false
        var resetPositionNeeded = false
        val animators = mutableListOf<Animator>()

        scale = mapMinScale.coerceAtLeast(scale)
        scale = mapMaxScale.coerceAtMost(scale)

        // Past the max scale, the lift point stays fixed: it is mapped to content, scaled by the
        // clamped scale, and the translation puts it back under x,y.
        if (mapBoxView.scale > mapMaxScale) {
            resetScaleNeeded = true
            val coordinates = floatArrayOf(x, y)
            val matrix = Matrix()
            mapBoxView.matrix.invert(matrix)
            matrix.postScale(scale, scale)
            matrix.mapPoints(coordinates)
            maxX = x + -coordinates[0]
            maxY = y + -coordinates[1]
        }

        // Keep the map inside the view, leaving a 500px margin on each side
        maxX = 500f.coerceAtMost(maxX)
        maxY = 500f.coerceAtMost(maxY)
        // Reaching exactly the 500 px cap counts as a reset as well.
        if (maxX == 500f || maxY == 500f) {
            resetPositionNeeded = true
        }

        // Far-edge bound. For example, 2000 px content at 0.5 in a 1000 px view gives −1000 + 1000
        // − 500 = −500, so x is at least −500.
        val minXBound = (-mapBoxView.width * scale) + width - 500f
        val minYBound = (-mapBoxView.height * scale) + height - 500f
        val minX = minXBound.coerceAtLeast(maxX)
        val minY = minYBound.coerceAtLeast(maxY)
        if (minX == minXBound || minY == minYBound) {
            resetPositionNeeded = true
        }

        var targetX = minX; var targetY = minY
        // Below the min scale, the map is centered instead of edge-clamped.
        if (mapBoxView.scale < mapMinScale) {
            resetScaleNeeded = true
            targetX = (width - (mapBoxView.width * scale)) / 2f
            targetY = (height - (mapBoxView.height * scale)) / 2f
        }

        // Each animator drives setMapScale, setMapX or setMapY through an update listener. The
        // start values are captured here, before the final values are
        // applied below.
        val scaleAnimator = ValueAnimator
            .ofFloat(
                mapBoxView.scale,
                scale
            ).apply {
                addUpdateListener { setMapScale(it.animatedValue as Float) }
                addUpdateListener(this@MapControllerView)
            }
        val xAnimator = ValueAnimator
            .ofFloat(
                mapBoxView.x,
                targetX
            ).apply {
                addUpdateListener { setMapX(it.animatedValue as Float) }
                addUpdateListener(this@MapControllerView)
            }
        val yAnimator = ValueAnimator
            .ofFloat(
                mapBoxView.y,
                targetY
            ).apply {
                addUpdateListener { setMapY(it.animatedValue as Float) }
                addUpdateListener(this@MapControllerView)
            }

        animators.add(scaleAnimator)
        animators.add(xAnimator)
        animators.add(yAnimator)

        // Final values are set at once so the saved state holds the target, and the animators then
        // replay from the captured start values to it.
        setMapScale(scale)
        setMapX(targetX)
        setMapY(targetY)
        newX = mapBoxView.x
        newY = mapBoxView.y
        newScale = mapBoxView.scale
        newRotation = mapScrollView.rotation

        // Snaps back over 200 ms only when the scale or position was clamped.
        if (resetScaleNeeded || resetPositionNeeded) {
            val animatorSet = AnimatorSet()
            animatorSet.addListener(this)
            animatorSet.duration = 200L
            animatorSet.playTogether(animators)
            animatorSet.start()
        }

        updateMapPins()
    }

    /**
     * The first connect pin of any level that contains the tap is clicked, and the tap is
     * consumed.
     */
    override fun onTap(x: Float, y: Float): Boolean {
        mapContainerViews.forEach {
            it.mapPins.filterIsInstance<MapConnectPin>().forEach { pin ->
                if (pin.contains(x, y)) {
                    pin.callOnClick()
                    return true
                }
            }
        }
        return false
    }

    /** Animation view overrides */

    override fun onAnimationStart(animation: Animator) {
        // Gestures are ignored during the snap-back and turned back on when it ends.
        mapGestureDetector.isEnable = false
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        mapGestureDetector.isEnable = true
        updateMapPins()
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    /**
     * Keeps the pins on their nodes at every animated frame.
     */
    override fun onAnimationUpdate(animation: ValueAnimator) {
        updateMapPins()
    }
}

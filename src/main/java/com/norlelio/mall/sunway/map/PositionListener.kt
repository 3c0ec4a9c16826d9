/*
 * Callbacks from a position source: location with accuracy, heading, and whether the fix is valid.
 */
package com.norlelio.mall.sunway.map

interface PositionListener {
    fun positionUpdated(x: Float, y: Float, accuracy: Float)
    fun headingUpdated(angle: Float)
    fun validUpdated(valid: Boolean)
}

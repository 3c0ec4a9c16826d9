/*
 * Callbacks that PositionManager sends for validity, map position with accuracy, and heading.
 */
package com.norlelio.mall.pyramid4.services

interface PositionListener {
    fun validUpdated(valid: Boolean)
    fun positionUpdated(x: Float, y: Float, a: Float)
    fun headingUpdated(angle: Float)
}

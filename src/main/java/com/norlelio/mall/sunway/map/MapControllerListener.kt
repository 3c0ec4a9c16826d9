/*
 * Callbacks that pass a selected level or promotion to the implementer.
 */
package com.norlelio.mall.sunway.map

import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Promotion

interface MapControllerListener {
    fun didSelectLevel(level: Level)
    fun didSelectPromotion(promotion: Promotion)
}

/*
 * Callbacks for passing a chosen level or a chosen promotion to a listener.
 */
package com.norlelio.mall.pyramid4.map

import com.norlelio.mall.pyramid4.models.Level
import com.norlelio.mall.pyramid4.models.Promotion

interface MapControllerListener {
    fun didSelectLevel(level: Level)
    fun didSelectPromotion(promotion: Promotion)
}

/*
 * Map a mall's code to MallType, with no PYRAMID fallback here.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType

fun Mall.getMallType(): MallType {
    return this.code.mapMallType()
}

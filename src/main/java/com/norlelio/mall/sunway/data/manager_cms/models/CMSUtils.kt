/*
 * Maps a CMS mall code to a MallType by exact, case-sensitive match; any other text, such as
 * "bigbox" or "BIG_BOX", falls back to PYRAMID.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.norlelio.mall.sunway.data.MallType

fun String.mapMallType(): MallType {
    return when (this) {
        "VELOCITY" -> MallType.VELOCITY
        "GIZA" -> MallType.GIZA
        "PUTRA" -> MallType.PUTRA
        "PYRAMID" -> MallType.PYRAMID
        "CARNIVAL" -> MallType.CARNIVAL
        "CITRINE" -> MallType.CITRINE
        "BIGBOX" -> MallType.BIG_BOX
        "EMALL" -> MallType.E_MALL
        else -> MallType.PYRAMID
    }
}

/*
 * Resolve a Level's mall through Repository; getMallType falls back to MallType.PYRAMID when the
 * mall or its code is missing.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Level
import com.melviren.sunwaymalls.models.Mall
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository

fun Level.getMallObj(): Mall? {
    return Repository.malls.value?.get(mall)
}

fun Level.getMallType(): MallType {
    return this.getMallObj()?.code?.mapMallType() ?: MallType.PYRAMID
}

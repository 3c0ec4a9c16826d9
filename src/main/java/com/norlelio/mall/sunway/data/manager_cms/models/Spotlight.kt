package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.Spotlight
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Repository

// Getter for Mall object on Spotlight by mall
fun Spotlight.getMallObj(): Mall? {
    val nodes = Repository.malls.value
    return nodes?.get(this.mall)
}

// Getter for MallType enum on Spotlight by Mall objec on Spotlight
fun Spotlight.getMallType(): MallType {
    val mall = this.getMallObj()
    // Falls back to PYRAMID when the mall or its code cannot be resolved.
    return mall?.code?.mapMallType() ?: MallType.PYRAMID
}

package com.norlelio.mall.sunway.data

import com.melviren.sunwaymalls.models.Mall

fun MallType.getMallName(): String {
    // The loaded mall title is used first. fullName covers malls not yet loaded or a code with no
    // match.
    Repository.malls.value?.values?.firstOrNull { it.code == value }?.title?.let { return it }
    return fullName
}

fun MallType.getMallData(): Mall? {
    return Repository.malls.value?.values?.firstOrNull { it.code == value }
}

fun MallType.isMapDataAvailable(): Boolean? {
    return Repository.mallMaps.value?.containsKey(this)
}

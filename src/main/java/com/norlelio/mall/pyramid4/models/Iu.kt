package com.norlelio.mall.pyramid4.models

/**
 * A licence plate (in-vehicle unit) of the member; isDefault marks the first one.
 */
data class Iu(val iuNo: String, val plateNo: String, val isDefault: Boolean)

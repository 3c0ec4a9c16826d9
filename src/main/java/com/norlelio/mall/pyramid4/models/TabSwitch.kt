/*
 * Pairs a TABS value with a reset flag and an optional target Fragment.
 */
package com.norlelio.mall.pyramid4.models

import androidx.fragment.app.Fragment

data class TabSwitch(
    val tab: TABS,
    val reset: Boolean = false,
    val target: Fragment? = null
)

/*
 * Holds one choice, with a value and a label that may be null.
 */
package com.norlelio.mall.sunway.ui.component

data class CustomOption(
    val value: String?,
    val label: String?,
)

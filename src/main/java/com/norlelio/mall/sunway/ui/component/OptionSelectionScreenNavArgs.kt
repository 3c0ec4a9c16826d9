/*
 * Carries the CustomOption list passed in as navigation arguments to the option selection screen.
 */
package com.norlelio.mall.sunway.ui.component

data class OptionSelectionScreenNavArgs(
    val options: List<CustomOption>
)

/*
 * Wraps a back-button callback as a no-argument function that forwards each call to it.
 */
package com.norlelio.mall.sunway.screen.map

internal class MapViewBackAction(
    private val onBackButtonClick: () -> Unit
) : () -> Unit {

    override fun invoke() = onBackButtonClick()
}

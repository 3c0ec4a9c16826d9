/*
 * Callback that asks the view model to refresh each time it runs.
 */
package com.norlelio.mall.sunway.screen.account

class RefreshCarPlateAction(private val viewModel: CarPlateNumberViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.refresh()
    }
}

/*
 * Callable that sets the view model flag showing the mall selection dialog.
 */
package com.norlelio.mall.sunway.screen.home

class OpenMallSelectionDialog(private val viewModel: HomeViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.isMallSelectionDialog.value = true
    }
}

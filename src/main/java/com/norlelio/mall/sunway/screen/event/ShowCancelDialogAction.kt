/*
 * Opens the cancel ticket dialog by setting the state flag it was given to true.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.MutableState

internal class ShowCancelDialogAction(
    private val isCancelTicketDialog: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        isCancelTicketDialog.value = true
    }
}

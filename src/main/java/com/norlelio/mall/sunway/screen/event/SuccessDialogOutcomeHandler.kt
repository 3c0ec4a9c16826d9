/*
 * Sets the given success dialog flag when the outcome succeeds. On failure it shows an error
 * dialog with the outcome's title and message, leaving the flag unchanged.
 */
package com.norlelio.mall.sunway.screen.event

import androidx.compose.runtime.MutableState
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.utils.showErrorDialog

internal class SuccessDialogOutcomeHandler(
    private val isSuccessDialog: MutableState<Boolean>
) : (Outcome) -> Unit {
    override fun invoke(outcome: Outcome) {
        when (outcome) {
            is Outcome.Success -> {
                isSuccessDialog.value = true
            }
            is Outcome.Failure -> {
                showErrorDialog(outcome.title, outcome.message)
            }
        }
    }
}

/*
 * Closes the subject dialog by setting its shared visibility flag to false when called.
 */
package com.norlelio.mall.sunway.screen.malls

import androidx.compose.runtime.MutableState

internal class `ContactUsSubjectDialogDismiss`(private val isSelectSubjectDialog: MutableState<Boolean>) : () -> Unit {
	override fun invoke() {
		isSelectSubjectDialog.value = false
	}
}

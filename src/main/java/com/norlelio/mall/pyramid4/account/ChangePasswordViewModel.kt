/*
 * Holds the form's three password values as LiveData and sends a change request through
 * SRMManager, passing its Outcome unchanged to the caller.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.SRMManager

class ChangePasswordViewModel:ViewModel() {

    val password = MutableLiveData<String>()
    val newPassword = MutableLiveData<String>()
    val confirmPassword = MutableLiveData<String>()

    init {
        // Empty starting values keep the !! reads in changePassword from failing before any input.
        password.value = ""
        newPassword.value = ""
        confirmPassword.value = ""
    }
    /**
     * Only the current and new passwords are sent; the confirmation is checked by the fragment.
     */
    fun changePassword(callback : (Outcome) -> Unit) = SRMManager.updatePassword(password.value!!,
        newPassword.value!!) {  callback.invoke(it)  }

}

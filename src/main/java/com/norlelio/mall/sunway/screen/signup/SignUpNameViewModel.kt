/*
 * Backs the name step of sign-up. checkEnable derives the next-button flag from name, tourist
 * status and nationality, so it must be called after any of them changes.
 */
package com.norlelio.mall.sunway.screen.signup

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.manager_crm.apis.profile.CRMGetProfileEnumAPI

class SignUpNameViewModel : ViewModel() {
    val name = MutableLiveData("")
    val isTourist = MutableLiveData(false)
    val nationality = MutableLiveData<AscentisSystemCode>()
    val isEnableNext = MutableLiveData(false)
    /**
     * An empty name always disables Next. For example, name "Ann" with isTourist true and no
     * nationality gives false, and setting a nationality makes it true. A null isTourist matches
     * neither branch and gives false.
     */
    fun checkEnable() {
        isEnableNext.value = (!name.value.isNullOrEmpty()) && (isTourist.value == false //not tourist true button enable
                || //Tourist true button enable and nationality is not null
                (isTourist.value == true && nationality.value != null))
    }

    /**
     * Only forwards the request outcome; no nationality list is stored here.
     */
    fun getNationalities(callback: (Outcome) -> Unit) {
        //call API here
        CRMGetProfileEnumAPI.request(CodeEnum.NATIONALITY) {
            callback(it)
        }
    }
}

/*
 * Reads the app-wide member from DataRepository on every access and forwards profile saves to
 * SRMManager, which passes each outcome to the caller's callback. updateProfile requires member to
 * already hold a value.
 */
package com.norlelio.mall.pyramid4.account

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.norlelio.mall.pyramid4.models.Member
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.SRMManager

class NotificationSettingsViewModel : ViewModel() {
    val member: MutableLiveData<Member?> get() = DataRepository.member

    fun updateProfile(callback: (Outcome) -> Unit) {
        SRMManager.updateProfile(member.value!!) { callback(it) }
    }
}

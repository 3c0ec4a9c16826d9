package com.norlelio.mall.pyramid4

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.norlelio.mall.pyramid4.models.TabSwitch
import com.norlelio.mall.pyramid4.services.DataRepository
import com.norlelio.mall.pyramid4.services.HandsFreeManager
import com.norlelio.mall.pyramid4.services.SRMManager
import com.norlelio.mall.pyramid4.services.SharedPreferences

class MainViewModel : ViewModel() {

    // The repository's own holder: switchTab() writes it, MainFragment reads and writes it here.
    val tabSwitch: MutableLiveData<TabSwitch?> = DataRepository.tabSwitch

    // Unread inbox messages, for the badge on the inbox tab.
    val inboxCount: LiveData<Int> = DataRepository.inboxMessages.map { messages ->
        messages.values.count { !it.isRead }
    }

    fun isLoggedIn(): LiveData<Boolean> = DataRepository.isLoggedIn

    fun isOnBoarded(): Boolean = SharedPreferences.isOnBoarded == true

    // Refreshes the member's data after a login.
    fun callAPI() {
        SRMManager.getProfile { }
        SRMManager.getCard { }
        SRMManager.getCollectedVouchers { }
        HandsFreeManager.getToken { }
    }
}

/*
 * Exposes the repository's inbox map as a LiveData list of its values. It marks a message read
 * through the CleverTap instance and skips the call when that instance is null.
 */
package com.norlelio.mall.pyramid4.inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.services.DataRepository

class InboxViewModel : ViewModel() {

    private val _messaged: MutableLiveData<Map<String, CTInboxMessage>>
        get() = DataRepository.inboxMessages

    val messages = _messaged.map {
        it?.values?.toMutableList()
    }

    fun updateRead(ctInboxMessage: CTInboxMessage) =
        App.cleverTapInstance?.markReadInboxMessage(ctInboxMessage)

}

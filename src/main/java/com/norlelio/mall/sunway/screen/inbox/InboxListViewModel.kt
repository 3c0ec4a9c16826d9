/*
 * Holds inbox screen state: getInbox copies CleverTap's inbox into the shared Repository map,
 * keyed by message id, and sets isRefreshing true, then false, around the copy.
 */
package com.norlelio.mall.sunway.screen.inbox

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.data.Repository

class InboxListViewModel: ViewModel() {
    val isRefreshing = MutableLiveData(false)

    /**
     * Returns the Repository LiveData itself, so observers also see updates made from anywhere
     * else.
     */
    fun getInboxMessages(): MutableLiveData<Map<String, CTInboxMessage>> {
        return Repository.inboxMessages
    }

    fun updateRead(ctInboxMessage: CTInboxMessage) =
        App.cleverTapInstance?.markReadInboxMessage(ctInboxMessage)


    fun getInbox() {
        isRefreshing.value = true
        App.cleverTapInstance?.allInboxMessages?.run {
            // If two messages share an id, the later one wins.
            Repository.inboxMessages.value = this.associateBy { it.messageId }
        }
        // Outside run, so the spinner also stops when there is no CleverTap instance or inbox.
        isRefreshing.value = false
    }
}

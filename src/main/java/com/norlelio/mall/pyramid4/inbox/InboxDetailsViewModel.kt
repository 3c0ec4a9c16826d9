/*
 * Exposes one inbox message picked by id from the repository's message map. Derived LiveData holds
 * its first content item and its date multiplied by 1000, and isValid checks action links against
 * known screens and loaded repository data.
 */
package com.norlelio.mall.pyramid4.inbox

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.norlelio.mall.pyramid4.services.DataRepository

class InboxDetailsViewModel(val args: InboxDetailsArgs) : ViewModel() {
    /**
     * As a getter, this reads the shared repository LiveData on each access, but the maps below
     * take their source only once, at construction.
     */
    private val _messages: MutableLiveData<Map<String, CTInboxMessage>>
        get() = DataRepository.inboxMessages

    val message: LiveData<CTInboxMessage?> = _messages.map { it?.get(args.messageId) }
    val content = message.map { it?.inboxMessageContents?.firstOrNull() }
    /**
     * Null when there is no message or no date; otherwise a date of 1700 becomes 1700000.
     */
    val date = message.map { it?.date?.times(1000) }

    // True when the action link targets a known screen or existing content
    fun isValid(url: Uri?): Boolean {
        return when (url?.host) {
            "promotion" -> {
                // A missing or non-numeric last path segment rejects the link, and repository data
                // that is not loaded yet also gives false.
                val id = url.lastPathSegment?.toIntOrNull() ?: return false
                DataRepository.promotions.value?.containsKey(id) ?: false
            }
            "campaign" -> {
                val id = url.lastPathSegment?.toIntOrNull() ?: return false
                DataRepository.campaigns.value?.containsKey(id) ?: false
            }
            "shop" -> {
                val id = url.lastPathSegment?.toIntOrNull() ?: return false
                DataRepository.locations.value?.containsKey(id) ?: false
            }
            "event" -> {
                val id = url.lastPathSegment?.toIntOrNull() ?: return false
                DataRepository.events.value?.containsKey(id) ?: false
            }
            "voucher" -> {
                // Voucher codes are matched as strings, without numeric parsing.
                val code = url.lastPathSegment ?: return false
                DataRepository.openVouchers.value?.containsKey(code) ?: false
            }
            "scanreceipt", "routeplanner", "reward-wallet", "reward-catalogue",
            "promotion-food", "promotion-shop", "profile-interest", "profile-edit" -> true
            else -> false
        }
    }
}

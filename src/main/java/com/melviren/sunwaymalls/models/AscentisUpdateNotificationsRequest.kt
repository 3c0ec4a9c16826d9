/*
 * Moshi-mapped request body for notification settings. Both the SMS flag and the mailing list
 * categories are nullable and default to null, so either may be left unset.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

import java.io.Serializable

data class AscentisUpdateNotificationsRequest(

    /* SMS Notification Subscription */
    @Json(name = "sms_subscription")
    val smsSubscription: Boolean? = null,

    /* Mailing List Categories */
    @Json(name = "mailing_lists")
    val mailingLists: List<MailingListsEnum>? = null
) : Serializable {

    companion object {
        /**
         * A fixed serialVersionUID keeps Java-serialized instances readable while the class shape
         * stays compatible.
         */
        private const val serialVersionUID: Long = 123
    }
}

/*
 * Logs an opened CleverTap inbox message as inbox_viewed, with its prefixed message id and title;
 * a null message sends nothing.
 */
package com.norlelio.mall.pyramid4.analytics

import com.clevertap.android.sdk.inbox.CTInboxMessage

object AnalyticsInbox {

    fun logInboxViewed(entry: CTInboxMessage?) {
        if (entry != null) {
            val map = mapOf(
                "id" to "id-" + entry.messageId,
                "name" to entry.title
            )
            Analytics.track("inbox_viewed", map)
        }
    }
}

/*
 * Formats an inbox message's timestamp as lowercase twelve-hour time, then day, month abbreviation
 * and year, in the device's default time zone.
 */
package com.norlelio.mall.sunway.data.manager_clevertap.models

import com.clevertap.android.sdk.inbox.CTInboxMessage
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

val CTInboxMessage.formattedDate: String
    get() {
        // The date is in seconds, so it is multiplied by 1000 to give milliseconds.
        val formattedDate = SimpleDateFormat(
            "dd MMM yyyy",
            Locale.ENGLISH
        ).format(Date(date * 1000L))
        // Lowercasing turns AM/PM into am/pm.
        val formattedTime = SimpleDateFormat(
            "hh:mma",
            Locale.ENGLISH
        ).format(Date(date * 1000L)).lowercase(
            Locale.ROOT
        )
        return "$formattedTime, $formattedDate"
    }

/*
 * Parcelable wrapper carrying an optional CleverTap inbox message, defaulting to null, between
 * screens.
 */
package com.norlelio.mall.sunway.screen.inbox

import android.os.Parcelable

import com.clevertap.android.sdk.inbox.CTInboxMessage

import kotlinx.parcelize.Parcelize

@Parcelize
data class InboxDetailsNavArgs(val inbox: CTInboxMessage? = null): Parcelable

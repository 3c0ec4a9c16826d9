/*
 * Parcelable wrapper that passes one required, non-null Journey as navigation arguments.
 */
package com.norlelio.mall.sunway.screen.journey

import android.os.Parcelable

import com.melviren.sunwaymalls.models.Journey

import kotlinx.parcelize.Parcelize

@Parcelize
data class JourneyDetailsNavArgs(val journey: Journey): Parcelable

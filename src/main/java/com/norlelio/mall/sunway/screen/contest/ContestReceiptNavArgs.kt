/*
 * Parcelable arguments that carry a contest and its submitted answer, both defaulting to null.
 */
package com.norlelio.mall.sunway.screen.contest

import android.os.Parcelable
import com.melviren.sunwaymalls.models.Contest
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContestReceiptNavArgs(
    val contest: Contest? = null,
    val answer: String? = null,
) : Parcelable

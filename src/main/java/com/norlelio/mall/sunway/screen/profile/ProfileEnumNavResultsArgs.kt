/*
 * Parcelable arguments for a profile code picker: which code list to show, the current selection
 * as an object or string, and a country-state flag, all defaulted.
 */
package com.norlelio.mall.sunway.screen.profile

import android.os.Parcelable

import com.melviren.sunwaymalls.models.AscentisSystemCode
import com.melviren.sunwaymalls.models.CodeEnum

import kotlinx.parcelize.Parcelize

@Parcelize
data class ProfileEnumNavResultsArgs(
    val code: CodeEnum? = null,
    val selectedSystemCode: AscentisSystemCode? = null,
    val selectedCode: String? = null,
    val isCountryState: Boolean = false
) : Parcelable

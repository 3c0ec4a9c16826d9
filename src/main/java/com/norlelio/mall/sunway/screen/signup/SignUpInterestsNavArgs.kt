/*
 * Carries the chosen interest-group strings between screens as a Parcelable written and read by
 * hand. writeToParcel writes one string list and CREATOR reads exactly one back, so both sides
 * must change together.
 */
package com.norlelio.mall.sunway.screen.signup

import android.os.Parcel
import android.os.Parcelable

data class SignUpInterestsNavArgs(val interestGroups: List<String>) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpInterestsNavArgs> = object : Parcelable.Creator<SignUpInterestsNavArgs> {
            override fun createFromParcel(source: Parcel): SignUpInterestsNavArgs {
                // createStringArrayList gives null when a null list was written, and the !! would
                // then throw. writeToParcel only writes the non-null property, though.
                val interestGroups = source.createStringArrayList()!!
                return SignUpInterestsNavArgs(interestGroups)
            }

            override fun newArray(size: Int): Array<SignUpInterestsNavArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeStringList(interestGroups)
    }
}

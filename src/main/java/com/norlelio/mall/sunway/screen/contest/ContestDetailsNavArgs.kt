/*
 * Wraps an optional Contest as Parcelable navigation arguments, storing it as a single
 * Serializable value.
 */
package com.norlelio.mall.sunway.screen.contest

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.Contest

data class ContestDetailsNavArgs(
    val contest: Contest? = null,
) : Parcelable {
    /**
     * Named CREATOR so Android finds it as the Parcelable creator.
     */
    companion object CREATOR: Parcelable.Creator<ContestDetailsNavArgs> {
        override fun createFromParcel(parcel: Parcel): ContestDetailsNavArgs {
            // Reads back the single value that writeToParcel wrote; a null contest comes back as
            // null.
            return ContestDetailsNavArgs(parcel.readSerializable() as Contest?)
        }
        override fun newArray(size: Int): Array<ContestDetailsNavArgs?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(contest)
    }
}

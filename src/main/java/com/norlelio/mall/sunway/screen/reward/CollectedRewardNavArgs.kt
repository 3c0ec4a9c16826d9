/*
 * Carries a collected voucher as a Parcelable navigation argument by writing it into the parcel as
 * a Serializable and casting it back on read. The parcel constructor and writeToParcel must stay
 * symmetric, each handling exactly one serializable value.
 */
package com.norlelio.mall.sunway.screen.reward

import android.os.Parcel
import android.os.Parcelable

import com.melviren.sunwaymalls.models.CollectedVoucher

data class CollectedRewardNavArgs(val voucher: CollectedVoucher) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as CollectedVoucher
    )

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(voucher)
    }

    companion object CREATOR : Parcelable.Creator<CollectedRewardNavArgs> {
        override fun createFromParcel(parcel: Parcel) : CollectedRewardNavArgs {
            return CollectedRewardNavArgs(parcel)
        }

        override fun newArray(size: Int): Array<CollectedRewardNavArgs?>
                = arrayOfNulls(size)
    }
}

/*
 * Carries an optional membership tier as a Parcelable navigation result, writing a presence flag
 * and then the enum constant's name so the reader can rebuild the same value.
 */
package com.norlelio.mall.sunway.screen.kiddie

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.MembershipTierEnum

data class PreferredClubEnumResultNavArgs(
    val selectedClub: MembershipTierEnum? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreferredClubEnumResultNavArgs> {
            override fun createFromParcel(parcel: Parcel) = PreferredClubEnumResultNavArgs(
                selectedClub = if (parcel.readInt() == 0) {
                    null
                } else {
                    MembershipTierEnum.valueOf(parcel.readString()!!)
                }
            )

            override fun newArray(size: Int): Array<PreferredClubEnumResultNavArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes 0 for null, or 1 followed by the name; createFromParcel reads in the same order,
        // so both sides must change together.
        if (selectedClub == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(selectedClub.name)
        }
    }
}

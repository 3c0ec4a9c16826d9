/*
 * Wraps a list of shop locations as a Parcelable navigation argument, written as a count followed
 * by each Location as a Serializable and read back in that order by the nested Creator published
 * as CREATOR.
 */
package com.norlelio.mall.sunway.screen.reward

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.Location

data class ParticipatingShopsNavArgs(val shops:List<Location>):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(shops.size)
        for (shop in shops){
            parcel.writeSerializable(shop)
        }
    }

    class Creator:Parcelable.Creator<ParticipatingShopsNavArgs>{
        override fun createFromParcel(parcel: Parcel): ParticipatingShopsNavArgs {
            // The list is non-null, so unlike the voucher arguments there is no presence flag; an
            // empty list writes just 0 and reads back as empty.
            val size = parcel.readInt()
            val shops = mutableListOf<Location>()
            for (shop in 0 until size) {
                shops.add(parcel.readSerializable() as Location)
            }
            return ParticipatingShopsNavArgs(shops)
        }

        override fun newArray(size: Int): Array<ParticipatingShopsNavArgs?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParticipatingShopsNavArgs> = Creator()
    }
}

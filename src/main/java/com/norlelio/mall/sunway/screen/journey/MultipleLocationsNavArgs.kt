/*
 * Wraps a list of Location values for navigation and parcels it as a count followed by each
 * element written with Java serialization; CREATOR reads the count, then that many elements,
 * casting each back to Location.
 */
package com.norlelio.mall.sunway.screen.journey

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.Location

data class MultipleLocationsNavArgs(
    val shops: List<Location>,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The leading count tells createFromParcel how many elements follow; an empty list writes
        // only 0.
        parcel.writeInt(shops.size)

        shops.forEach {
            parcel.writeSerializable(it)
        }
    }

    companion object CREATOR : Parcelable.Creator<MultipleLocationsNavArgs> {
        override fun createFromParcel(parcel: Parcel): MultipleLocationsNavArgs {
            val shopsSize = parcel.readInt()
            val listOfShops = ArrayList<Location>(shopsSize)

            for (i in 0 until shopsSize) {
                listOfShops.add(parcel.readSerializable() as Location)
            }

            return MultipleLocationsNavArgs(
                shops = listOfShops,
            )
        }

        override fun newArray(size: Int): Array<MultipleLocationsNavArgs?> {
            return arrayOfNulls(size)
        }
    }
}

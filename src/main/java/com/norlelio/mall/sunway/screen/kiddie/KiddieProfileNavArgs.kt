/*
 * Wraps a Kid so it can travel as a Parcelable navigation argument. The Kid is written as a single
 * Serializable and read back in the same form.
 */
package com.norlelio.mall.sunway.screen.kiddie

import android.os.Parcel
import android.os.Parcelable

import com.melviren.sunwaymalls.models.Kid

data class KiddieProfileNavArgs(
    val kiddie: Kid
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(kiddie)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KiddieProfileNavArgs> = object : Parcelable.Creator<KiddieProfileNavArgs> {
            override fun createFromParcel(parcel: Parcel): KiddieProfileNavArgs {
                // The cast throws unless the parcel's next item is the serialized Kid written by
                // writeToParcel, so these two must stay paired.
                return KiddieProfileNavArgs(parcel.readSerializable() as Kid)
            }

            override fun newArray(size: Int): Array<KiddieProfileNavArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries an optional receipt between screens as a Parcelable, writing it into the parcel as a
 * single Serializable value.
 */
package com.norlelio.mall.sunway.screen.submit_receipt

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.Receipt
import java.io.Serializable

data class ReceiptDetailsNavArgs(
    val receipt: Receipt? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null receipt is written as null, and createFromParcel reads this one value back and
        // casts it to Receipt?.
        parcel.writeSerializable(receipt as Serializable?)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ReceiptDetailsNavArgs> {
        override fun createFromParcel(parcel: Parcel): ReceiptDetailsNavArgs {
            return ReceiptDetailsNavArgs(
                parcel.readSerializable() as Receipt?
            )
        }

        override fun newArray(size: Int): Array<ReceiptDetailsNavArgs?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Packs an optional mall and an optional list of open vouchers into a Parcel for passing between
 * screens, and rebuilds them through the nested Creator exposed as CREATOR. The mall goes first as
 * a Serializable, then the voucher block, and reading must follow the same order, so writeToParcel
 * and createFromParcel have to change together.
 */
package com.norlelio.mall.sunway.screen.reward

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.Mall
import com.melviren.sunwaymalls.models.OpenVoucher

data class OpenRewardListNavArgs(val mall:Mall? = null, val openVouchers:List<OpenVoucher>? = null):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(mall)
        // A leading 0/1 marks whether the voucher list is present
        openVouchers.let {
            if (it == null){
                parcel.writeInt(0)
            }else{
                parcel.writeInt(1)
                // The count tells createFromParcel how many Serializable entries follow; two
                // vouchers write 1, 2, then two entries.
                parcel.writeInt(it.size)
                for (ov in openVouchers!!){
                    parcel.writeSerializable(ov)
                }
            }
        }

    }

    class Creator:Parcelable.Creator<OpenRewardListNavArgs> {
        override fun createFromParcel(parcel: Parcel): OpenRewardListNavArgs {
            // Nullable cast because writeToParcel stores the mall even when it is null.
            val mall = parcel.readSerializable() as Mall?
            if (parcel.readInt() == 0) {
                return OpenRewardListNavArgs(mall, null)
            } else {
                // Only reached after flag 1, so this reads the count written just before the
                // entries.
                val voucherSize = parcel.readInt()
                val voucherList = mutableListOf<OpenVoucher>()
                for (voucher in 0 until voucherSize) {
                    val ov = parcel.readSerializable() as OpenVoucher
                    voucherList.add(ov)
                }
                return OpenRewardListNavArgs(mall, voucherList)
            }

        }

        override fun newArray(size: Int): Array<OpenRewardListNavArgs?> {
            return arrayOfNulls(size)
        }

    }

    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<OpenRewardListNavArgs> = Creator()
    }
}

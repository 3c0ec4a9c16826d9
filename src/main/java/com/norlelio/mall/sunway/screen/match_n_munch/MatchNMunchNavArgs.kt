package com.norlelio.mall.sunway.screen.match_n_munch

import android.os.Parcel
import android.os.Parcelable
import com.melviren.sunwaymalls.models.Mall

/**
 * The navigation arguments for MatchNMunch
 *
 * @property mall The mall to get shop to randomise from
 */
data class MatchNMunchNavArgs(val mall : Mall) : Parcelable {

    /**
     * Describe contents
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Write to parcel
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The mall is the only field written. createFromParcel reads it back with
        // readSerializable, so both sides must change together.
        dest.writeSerializable(mall)
    }

    /**
     * Static Companion
     */
    companion object CREATOR : Parcelable.Creator<MatchNMunchNavArgs> {

        /**
         * Create from parcel
         */
        override fun createFromParcel(parcel: Parcel): MatchNMunchNavArgs {
            // Expects a parcel produced by writeToParcel; anything else fails this cast.
            return MatchNMunchNavArgs(parcel.readSerializable() as Mall)
        }

        /**
         * New array
         */
        override fun newArray(size: Int): Array<MatchNMunchNavArgs?> {
            return arrayOfNulls(size)
        }
    }

}

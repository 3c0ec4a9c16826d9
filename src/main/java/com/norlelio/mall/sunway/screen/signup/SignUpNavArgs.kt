/*
 * Bundles the fields gathered across sign-up into one Parcelable for navigation. writeToParcel
 * writes the eight properties in declaration order, and CREATOR reads them back in that same
 * order. A Parcel keeps no field names, so reordering, adding or removing a field on only one side
 * shifts every later value.
 */
package com.norlelio.mall.sunway.screen.signup

import android.os.Parcel
import android.os.Parcelable

data class SignUpNavArgs(
    val phoneNumber: String?,
    val name: String?,
    val email: String?,
    val dob: String,
    val gender: String?,
    val signUpLocationCode: String?,
    val interestGroups: List<String>?,
    val password: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignUpNavArgs> = object : Parcelable.Creator<SignUpNavArgs> {
            override fun createFromParcel(parcel: Parcel): SignUpNavArgs {
                val phoneNumber = parcel.readString()
                val name = parcel.readString()
                val email = parcel.readString()
                // dob is the only non-null field. A null read would make !! throw, but its
                // non-null type keeps writeToParcel from writing one.
                val dob = parcel.readString()!!
                val gender = parcel.readString()
                // Read into locationCode and passed positionally as signUpLocationCode, the sixth
                // value written.
                val locationCode = parcel.readString()
                // Pairs with writeStringList and gives back null for a null list, which fits the
                // nullable interestGroups.
                val interestGroups = parcel.createStringArrayList()
                val password = parcel.readString()
                return SignUpNavArgs(
                    phoneNumber,
                    name,
                    email,
                    dob,
                    gender,
                    locationCode,
                    interestGroups,
                    password
                )
            }

            override fun newArray(size: Int): Array<SignUpNavArgs?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(name)
        dest.writeString(email)
        dest.writeString(dob)
        dest.writeString(gender)
        dest.writeString(signUpLocationCode)
        // Written as a list rather than a single string, so the reader must use
        // createStringArrayList at this position.
        dest.writeStringList(interestGroups)
        dest.writeString(password)
    }
}

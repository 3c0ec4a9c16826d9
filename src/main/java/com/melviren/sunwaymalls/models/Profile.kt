/*
 * Holds one member's profile as decoded from JSON, with each property bound by its Moshi @Json
 * name to a snake_case key. The class is Serializable, so an instance can go through Java
 * serialization. The two OffsetDateTime fields need a date adapter registered on the Moshi
 * instance, because Moshi has no built-in one.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable
import java.time.OffsetDateTime

/**
 * Only the first eight parameters have no default, so a constructor call must pass them. username
 * and dob among them may still be null. The rest default to null, so callers can leave them out.
 * As a data class, equals, hashCode and copy cover every parameter.
 */
data class Profile(@Json(name = "interest_group") val interestGroup: List<String>,
                   @Json(name = "email")                    val email: String,
                   @Json(name = "name")                     val name: String,
                   @Json(name = "username")                 val username: String?,
                   @Json(name = "mobile_no")                val mobileNo: String,
                   @Json(name = "member_id")                val memberId: String,
                   @Json(name = "dob")                      val dob: OffsetDateTime?,
                   @Json(name = "mailing_lists")            val mailingLists: List<String>,
                   @Json(name = "card_no")                  val cardNo: String? = null,
                   @Json(name = "preferred_name")           val preferredName: String? = null,
                   @Json(name = "profile_picture")          val profilePicture: String? = null,
                   @Json(name = "salutation")               val salutation: String? = null,
                   @Json(name = "nric")                     val nric: String? = null,
                   @Json(name = "passport")                 val passport: String? = null,
                   @Json(name = "income_group_code")        val incomeGroupCode: String? = null,
                   @Json(name = "join_date")                val joinDate: OffsetDateTime? = null,
                   @Json(name = "race_code")                val raceCode: String? = null,
                   @Json(name = "nationality")              val nationality: String? = null,
                   @Json(name = "marital_status")           val maritalStatus: String? = null,
                   @Json(name = "gender")                   val gender: String? = null,
                   @Json(name = "sms_subscription")         val smsSubscription: Boolean? = null,
                   @Json(name = "address1")                 val address1: String? = null,
                   @Json(name = "address2")                 val address2: String? = null,
                   @Json(name = "address3")                 val address3: String? = null,
                   @Json(name = "postal_code")              val postalCode: String? = null,
                   @Json(name = "pals_card_no")             val palsCardNo: String? = null,
                   @Json(name = "pals_points")              val palsPoints: Double? = null,
                   @Json(name = "pals_error")               val palsError: String? = null): Serializable {
    companion object {
        /**
         * The fixed serialVersionUID keeps earlier serialized instances readable after compatible
         * changes to the class. Changing it makes those instances fail to deserialize with
         * InvalidClassException. A const val in the companion becomes a static field on Profile,
         * which is where Java serialization looks for it.
         */
        private const val serialVersionUID = 123L
    }
}

package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
* An enumeration.
*
* Values: CONTEST_PARTICIPATION_MAX_MEMBER_EXCEPTION,CONTEST_PARTICIPATION_MAX_PARTICIPATION_EXCEPTION,CONTEST_PARTICIPATION_MAX_PARTICIPATION_PER_DAY_EXCEPTION,__SUBMIT_CONTEST_PARTICIPATION
*/
@JsonClass(generateAdapter = false)
enum class SubmitContestParticipationEnumsExceptionErrorCodeEnum(val value: String) {

    @Json(name = "CONTEST_PARTICIPATION_MAX_MEMBER_EXCEPTION") CONTEST_PARTICIPATION_MAX_MEMBER_EXCEPTION("CONTEST_PARTICIPATION_MAX_MEMBER_EXCEPTION"),
    @Json(name = "CONTEST_PARTICIPATION_MAX_PARTICIPATION_EXCEPTION") CONTEST_PARTICIPATION_MAX_PARTICIPATION_EXCEPTION("CONTEST_PARTICIPATION_MAX_PARTICIPATION_EXCEPTION"),
    @Json(name = "CONTEST_PARTICIPATION_MAX_PARTICIPATION_PER_DAY_EXCEPTION") CONTEST_PARTICIPATION_MAX_PARTICIPATION_PER_DAY_EXCEPTION("CONTEST_PARTICIPATION_MAX_PARTICIPATION_PER_DAY_EXCEPTION"),
    @Json(name = "__submit_contest_participation") __SUBMIT_CONTEST_PARTICIPATION("__submit_contest_participation");

    /**
     * Override [toString()] to avoid using the enum variable name as the value, and instead use
     * the actual value defined in the API spec file.
     *
     * This solves a problem when the variable name and its value are different, and ensures that
     * the client sends the correct enum values to the server always.
     */
    override fun toString(): String = value

    companion object {
        /**
         * Converts the enum value to its string value.
         */
        fun encode(data: Any?): String? =
                if (data is SubmitContestParticipationEnumsExceptionErrorCodeEnum) "$data" else null

        /**
         * Converts a string value to the corresponding enum value.
         *
         * Returns null if the value is not defined in the enum.
         */
        fun decode(data: Any?): SubmitContestParticipationEnumsExceptionErrorCodeEnum? {
            if (data == null) return null
            // Both sides are lowercased, so matching ignores case. For example,
            // "Contest_Participation_Max_Member_Exception" decodes to
            // CONTEST_PARTICIPATION_MAX_MEMBER_EXCEPTION.
            val input = data.toString().lowercase()

            values().forEach {
                // The identity check returns an enum instance passed in directly. The string check
                // compares against value through toString, not against the constant name.
                if (data === it || input == it.toString().lowercase()) {
                    return it
                }
            }

            // An unknown code yields null instead of throwing, so callers must handle a missing
            // error code.
            return null
        }
    }
}

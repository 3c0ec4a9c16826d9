/*
 * Attendance submission payload tying a member and attendance code to one reservation.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

/**
 * Member id, attendance code and reservation id are required; name, card and phone are optional
 * and default to null.
 */
data class SubmitAttendanceRequest (
    @Json(name = "member_id")
    val memberId: String,
    @Json(name = "attendance_code")
    val attendanceCode: String,
    @Json(name = "reservation_id")
    val reservationId: Int,
    @Json(name = "member_name")
    val memberName: String? = null,
    @Json(name = "member_card")
    val memberCard: String? = null,
    @Json(name = "member_phone")
    val memberPhone: String? = null
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = 123
    }
}

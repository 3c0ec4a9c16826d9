/*
 * Checks whether a requested booking time lies inside an amenity's available window for the day.
 * The first available timing from the response is padded, joined with bookingDay and parsed with
 * the supplied dateFormat, as is bookingTime; the requested start is then tested against that
 * window with inRangeOf.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.models.AmenityTimingResult
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.inRangeOf
import com.norlelio.mall.pyramid4.utils.logOnFailure
import java.text.ParsePosition
import java.text.SimpleDateFormat
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class GetAmenityTimingCallback(
    private val callback: (Outcome) -> Unit,
    private val dateFormat: SimpleDateFormat,
    private val bookingDay: String,
    private val bookingTime: String
) : Callback<AmenityTimingResult> {
    override fun onFailure(call: Call<AmenityTimingResult>, t: Throwable) {
        logOnFailure(t)
        callback(Outcome.Failure())
    }

    override fun onResponse(
        call: Call<AmenityTimingResult>,
        response: Response<AmenityTimingResult>
    ) {
        if (response.isSuccessful && response.body()?.success == true) {
            // Three-digit times such as "900" are padded to "0900"
            var availableStartTime = response.body()?.result?.availableTiming?.firstOrNull()?.start
            if (availableStartTime?.length == 3) {
                availableStartTime = "0$availableStartTime"
            }
            var availableEndTime = response.body()?.result?.availableTiming?.firstOrNull()?.end
            if (availableEndTime?.length == 3) {
                availableEndTime = "0$availableEndTime"
            }
            // Each parse gets a fresh ParsePosition(0) because parse advances the position it is
            // given; on an unparseable string this overload returns null instead of throwing.
            val availableStartDateTime = dateFormat.parse("$bookingDay $availableStartTime", ParsePosition(0))
            val availableEndDateTime = dateFormat.parse("$bookingDay $availableEndTime", ParsePosition(0))
            val desiredStartDateTime = dateFormat.parse("$bookingDay $bookingTime", ParsePosition(0))
            if (desiredStartDateTime == null || availableStartDateTime == null || availableEndDateTime == null)
                // Parse failures and out-of-window times both give a bare Failure, so the caller
                // cannot tell them apart.
                callback(Outcome.Failure())
            else if (!desiredStartDateTime.inRangeOf(
                    availableStartDateTime,
                    availableEndDateTime
                )
            )
                callback(Outcome.Failure())
            else
                callback(Outcome.Success())
        }
        else {
            callback(SRMManager.handleAPIError(response))
        }
    }
}

/*
 * Declares the Retrofit endpoints for event reservations, contest participation and journey tasks.
 * Writes are POSTs with a request body. Reads are GETs filtered by member_id. Deleting a
 * reservation passes both identifiers as query parameters instead of a body.
 */
package com.melviren.sunwaymalls.apis

import com.melviren.sunwaymalls.models.CompleteJourneyTaskRequest
import com.melviren.sunwaymalls.models.ContestStatus
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.EventStatus
import com.melviren.sunwaymalls.models.JourneyTaskDonesStatus
import com.melviren.sunwaymalls.models.ParticipationInfo
import com.melviren.sunwaymalls.models.ParticipationInfoRequestRequest
import com.melviren.sunwaymalls.models.SubmitAttendanceRequest
import com.melviren.sunwaymalls.models.SubmitEventReservationRequest
import com.melviren.sunwaymalls.models.SubmitParticipation
import com.melviren.sunwaymalls.models.SubmitParticipationRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HappeningApi {
    @POST("api/v1/event/reservation/submit/")
    fun submitEventReservation(@Body submitEventReservationRequest: SubmitEventReservationRequest): Call<EventReservation>

    /**
     * This reads api/v1/event/ and returns EventStatus entries. getMyEventReservation below reads
     * EventReservation records for the same member_id.
     */
    @GET("api/v1/event/")
    fun getEventReservation(@Query("member_id") memberId: String): Call<List<EventStatus>>

    @POST("api/v1/contest/participate/")
    fun submitContestParticipation(@Body submitParticipationRequest: SubmitParticipationRequest): Call<SubmitParticipation>

    @GET("api/v1/contest/status/")
    fun getContestStatus(@Query("member_id") memberId: String): Call<List<ContestStatus>>

    /**
     * Returns the same JourneyTaskDonesStatus type as getJourneyTaskDonesStatus, so one handler
     * can take either reply.
     */
    @POST("api/v1/journey/complete-task/")
    fun completeJourneyTask(@Body completeJourneyTaskRequest: CompleteJourneyTaskRequest): Call<JourneyTaskDonesStatus>

    @POST("api/v1/event/reservation/attend/")
    fun attendEventReservation(@Body submitAttendanceRequest: SubmitAttendanceRequest): Call<EventReservation>

    @GET("api/v1/event/reservation/")
    fun getMyEventReservation(@Query("member_id") memberId: String): Call<List<EventReservation>>

    /**
     * Both parameters are required. Journey 3 for member M1 becomes ?journey_id=3&member_id=M1.
     */
    @GET("api/v1/journey/task-dones/")
    fun getJourneyTaskDonesStatus(@Query("journey_id") journeyId: Int, @Query("member_id") memberId: String): Call<JourneyTaskDonesStatus>

    @POST("api/v1/contest/participation-info/")
    fun participationInfo(@Body participationInfoRequestRequest: ParticipationInfoRequestRequest): Call<ParticipationInfo>

    /**
     * The DELETE has no body, so both identifiers go in the query, for example
     * ?member_id=M1&reservation_id=12. The response is read as Unit.
     */
    @DELETE("api/v1/event/reservation/delete/")
    fun deleteEventReservation(@Query("member_id") memberId: String, @Query("reservation_id") reservationId: Int): Call<Unit>
}

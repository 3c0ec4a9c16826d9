/*
 * Wraps a Retrofit client for the CMS in callback-style methods that each enqueue one request
 * tagged with the current member id and report the result as an Outcome. Every method follows the
 * same path: an I/O failure is logged and becomes a plain Outcome.Failure, a 2xx response becomes
 * Outcome.Success, and any other response goes through handleAPIError. That helper turns a 401
 * into a fixed login message and otherwise reads the error body and pulls out its "detail" field
 * via parseError. The Moshi instance and the service proxy are built once, when the object is
 * first used, and every method shares them.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.BuildConfig
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.models.Promotion
import com.norlelio.mall.pyramid4.models.TaskDone
import com.norlelio.mall.pyramid4.utils.logOnFailure
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.Date

object CMSAPIManager {

    /**
     * The Kotlin reflection adapter lets Moshi build models without generated adapters, and the
     * nullSafe wrapper lets a JSON null map to a null Date rather than failing to parse.
     */
    private val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
            .build()

    /**
     * Built when the object is first used, so a malformed CMS_API_URL fails at that point;
     * Retrofit rejects a base URL whose path does not end in a slash.
     */
    private val cmsManager: CMSAPIManagerService =
            Retrofit.Builder()
                    .baseUrl(BuildConfig.CMS_API_URL)
                    .addConverterFactory(MoshiConverterFactory.create(moshi))
                    .build()
                    .create(CMSAPIManagerService::class.java)

    /**
     * Only the HTTP status matters here: the body is typed as Any and never read, so any 2xx reply
     * counts as reachable.
     */
    fun ping(callback: (Outcome) -> Unit) {
        cmsManager.ping().enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                logOnFailure(throwable)
                callback(Outcome.Failure())
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    callback(Outcome.Success())
                } else {
                    callback(handleAPIError(response))
                }
            }
        })
    }

    /**
     * Asks the server whether the current member may redeem the promotion, sending the promotion
     * id and the member id as strings built at call time; only the status decides the outcome.
     */
    fun checkRedeem(promotion: Promotion, callback: (Outcome) -> Unit) {
        cmsManager.checkRedeem(promotion.id, memberIdString())
                .enqueue(object : Callback<Any> {
                    override fun onFailure(call: Call<Any>, throwable: Throwable) {
                        logOnFailure(throwable)
                        callback(Outcome.Failure())
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            callback(Outcome.Success())
                        } else {
                            callback(handleAPIError(response))
                        }
                    }
                })
    }

    /**
     * The member id is passed by position and the code and answer by name, so reordering the
     * SubmitPromoCode constructor would silently change what is sent.
     */
    fun submitPromoCode(promotion: Promotion, code: String, answer: String, callback: (Outcome) -> Unit) {
        cmsManager.submitPromoCode(promotion.id,
                CMSAPIManagerService.SubmitPromoCode(
                        memberIdString(),
                        code = code,
                        answer = answer)).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                logOnFailure(throwable)
                callback(Outcome.Failure())
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    callback(Outcome.Success())
                } else {
                    callback(handleAPIError(response))
                }
            }
        })
    }

    /**
     * Registers the current member for the event; a 2xx status alone means success.
     */
    fun registerEvent(eventId: Int, callback: (Outcome) -> Unit) {
        cmsManager.registerEvent(eventId, CMSAPIManagerService.RegisterEvent(
                memberIdString())).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                logOnFailure(throwable)
                callback(Outcome.Failure())
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    callback(Outcome.Success())
                } else {
                    callback(handleAPIError(response))
                }
            }
        })
    }

    /**
     * Checks the current member against the contest; as with checkRedeem, only the status code is
     * used.
     */
    fun checkContest(contestId: Int, callback: (Outcome) -> Unit) {
        cmsManager.checkContest(contestId, memberIdString())
                .enqueue(object : Callback<Any> {
                    override fun onFailure(call: Call<Any>, throwable: Throwable) {
                        logOnFailure(throwable)
                        callback(Outcome.Failure())
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            callback(Outcome.Success())
                        } else {
                            callback(handleAPIError(response))
                        }
                    }
                })
    }

    /**
     * Sends the member id and the answer text in a ContestAnswer body for the given contest.
     */
    fun submitContestAnswer(contestId: Int, answer: String, callback: (Outcome) -> Unit) {
        cmsManager.submitContestAnswer(contestId, CMSAPIManagerService.ContestAnswer(
                memberIdString(), answer)).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, throwable: Throwable) {
                logOnFailure(throwable)
                callback(Outcome.Failure())
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                if (response.isSuccessful) {
                    callback(Outcome.Success())
                } else {
                    callback(handleAPIError(response))
                }
            }
        })
    }

    /**
     * Unlike the other methods, this one hands the decoded list to the caller, and the list is
     * null on every failure path.
     */
    fun getCompletedTasks(id: Int, callback: (List<TaskDone>?, Outcome) -> Unit) {
        cmsManager.getCompletedTask(id, memberIdString())
                .enqueue(object : Callback<List<TaskDone>> {
                    override fun onFailure(call: Call<List<TaskDone>>, throwable: Throwable) {
                        logOnFailure(throwable)
                        callback(null, Outcome.Failure())
                    }

                    override fun onResponse(call: Call<List<TaskDone>>, response: Response<List<TaskDone>>) {
                        // A 2xx reply with an empty body also falls through to handleAPIError; for
                        // example, a 204 has no error body, so the caller gets null with "Unknown
                        // API Error: 204".
                        if (response.isSuccessful && response.body() != null) {
                            callback(response.body()!!, Outcome.Success())
                        } else {
                            callback(null, handleAPIError(response))
                        }
                    }
                })
    }

    /**
     * Verifies the validity of any code linked to a task.
     * @param activity the id of the activity associated with the task
     * @param task the id of the task the code is being submitted against
     * @param code the code being submitted by the user
     * @param callback a [Outcome.Success] if the code was valid, a [Outcome.Failure] within the message of the failure. Otherwise, a default [Outcome.Failure]
     */
    fun submitTaskCode(activity: Int, task: Int, code: String, callback: (Outcome) -> Unit) {
        // The activity id goes in the path, while the task id travels in the body next to the
        // member id and code.
        cmsManager.submitTaskCode(activity,
                CMSAPIManagerService.SubmitTaskCode(memberIdString(), task, code))
                .enqueue(object : Callback<Any> {
                    override fun onFailure(call: Call<Any>, throwable: Throwable) {
                        logOnFailure(throwable)
                        callback(Outcome.Failure())
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            callback(Outcome.Success())
                        } else {
                            callback(handleAPIError(response))
                        }
                    }
                })
    }

    /**
     * Submits an activity code for the current member.
     * @param activity the id of the activity the code is being submitted against
     * @param code the code being submitted by the user
     * @param callback a [Outcome.Success] if the code was valid, a [Outcome.Failure] within the message of the failure. Otherwise, a default [Outcome.Failure]
     */
    fun submitActivityCode(activity: Int, code: String, callback: (Outcome) -> Unit) {
        // Same handling as submitTaskCode but without a task id, so the code is checked against
        // the activity as a whole.
        cmsManager.submitActivityCode(activity,
                CMSAPIManagerService.SubmitActivityCode(memberIdString(), code)).
                enqueue(object : Callback<Any> {
                    override fun onFailure(call: Call<Any>, throwable: Throwable) {
                        logOnFailure(throwable)
                        callback(Outcome.Failure())
                    }

                    override fun onResponse(call: Call<Any>, response: Response<Any>) {
                        if (response.isSuccessful) {
                            callback(Outcome.Success())
                        } else {
                            callback(handleAPIError(response))
                        }
                    }
                })
    }



    /**
     * Read afresh on each call, so a request carries whatever member id is stored when it is
     * built, not the id at startup.
     */
    private fun memberIdString(): String = SharedPreferences.memberId.toString()

    /**
     * A 401 returns early without reading the error body, so callers always see the same login
     * message with code 401 whatever the server sent.
     */
    private fun <T> handleAPIError(response: Response<T>): Outcome.Failure {
        return if (response.code() == 401) {
            logOnFailure(Throwable("You are not currently logged in. ErrorCode: 401"))
            Outcome.Failure("You are not currently logged in.", 401)
        } else {

            // OkHttp's string() consumes the body, so it is read exactly once here and the same
            // text is both logged and parsed.
            val error = response.errorBody()?.string()
            logOnFailure(Throwable("handleAPIError: $error"))

            error.parseError(responseCode = response.code())
        }
    }

    /**
     * Any problem, whether a null body (the !! throws), text that is not JSON, or a missing
     * "detail" key, is caught and becomes a generic message; for example, a 500 with an HTML body
     * yields "Unknown API Error: 500", while {"detail":"Expired"} on a 400 yields "Expired" with
     * 400.
     */
    private fun String?.parseError(responseCode: Int): Outcome.Failure {
        try {
            val jsonObject = JSONObject(this!!)
            return Outcome.Failure(jsonObject.getString("detail"), responseCode)
        } catch (throwable: Throwable) {
            return Outcome.Failure("Unknown API Error: $responseCode", responseCode)
        }
    }
}

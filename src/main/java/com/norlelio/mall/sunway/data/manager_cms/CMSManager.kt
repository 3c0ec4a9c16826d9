/*
 * Keeps one in-memory CMSAPIData snapshot, persists it as JSON in the app cache directory, and
 * republishes its lists to Repository as maps keyed by id. saveData writes the current snapshot
 * and then calls loadData, so every save ends with a re-read from disk and a Repository refresh.
 * The same object also builds the shared ApiClient and provides a Response extension that logs
 * failed requests to SnapshotManager and turns the error body into a CMSDataManager.GenericError.
 */
package com.norlelio.mall.sunway.data.manager_cms

import com.melviren.sunwaymalls.infrastructure.ApiClient
import com.melviren.sunwaymalls.infrastructure.BigDecimalAdapter
import com.melviren.sunwaymalls.infrastructure.LocalDateAdapter
import com.melviren.sunwaymalls.infrastructure.OffsetDateTimeAdapter
import com.melviren.sunwaymalls.infrastructure.URIAdapter
import com.melviren.sunwaymalls.infrastructure.UUIDAdapter
import com.melviren.sunwaymalls.models.ContestStatus
import com.melviren.sunwaymalls.models.EventReservation
import com.melviren.sunwaymalls.models.EventStatus
import com.melviren.sunwaymalls.models.GenericAPIException
import com.melviren.sunwaymalls.models.Receipt
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.BuildConfig
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.utils.logError
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.norlelio.snapshot.SnapshotManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.Date
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Response

object CMSManager {

    /**
     * This is kept as an OkHttpClient.Builder, without calling build(), and handed to ApiClient in
     * the init block. It must stay declared above that block, because object properties and init
     * blocks run in source order.
     */
    private val okHttpClient = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .connectTimeout(60, TimeUnit.SECONDS)
        .writeTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(AuthInterceptor())

    @Suppress("")
    lateinit var client: ApiClient

    init {
        client = ApiClient(BuildConfig.API_URL, okHttpClient)
    }

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(URIAdapter())
        .add(BigDecimalAdapter())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateAdapter())
        .add(UUIDAdapter())
        .build()

    private const val CACHE_DATA_NAME = "cms_api_data.json"
    private val jsonAdapter = moshi.adapter(CMSAPIData::class.java) // Defaults to reflection
    /**
     * Starts with empty reservation and receipt lists, and the other lists unset, until loadData
     * replaces the snapshot from the cache file.
     */
    var apiData = CMSAPIData(eventReservations = emptyList(), receiptHistory = emptyList())

    fun saveData() {
        val json = jsonAdapter.toJson(apiData)
        val file = File(App.context.cacheDir, CACHE_DATA_NAME)
        file.writeText(json)
        loadData()
    }

    /**
     * If the file is missing or fails to parse, the current apiData is kept. Either way,
     * Repository is refreshed from whatever apiData holds afterwards.
     */
    fun loadData() {
        val file = File(App.context.cacheDir, CACHE_DATA_NAME)
        try {
            if (file.exists()) {
                // A file whose JSON is literally null makes fromJson return null, so the !! throws
                // and the catch below shows the toast.
                this.apiData = jsonAdapter.fromJson(file.readText())!!
            }
        } catch (t: Throwable) {
            showSimpleToast("Cache parsing failed, please try again.")
        }
        updateRepo(this.apiData)
    }

    private fun updateRepo(apiData: CMSAPIData) {
        // A null list gives a null map rather than an empty one. With duplicate ids, associateBy
        // keeps the last item.
        val eventsStatusesMap = apiData.eventStatuses?.associateBy { it.id }
        val eventReservationsMap = apiData.eventReservations?.associateBy { it.id }
        val receiptHistoryMap = apiData.receiptHistory?.associateBy { it.id }
        val contestStatusesMap = apiData.contestStatuses?.associateBy { it.id }

        Repository.eventsStatuses.value = eventsStatusesMap
        Repository.eventReservations.value = eventReservationsMap
        Repository.receiptHistory.value = receiptHistoryMap
        Repository.contestStatuses.value = contestStatusesMap
    }

    @OptIn(ExperimentalStdlibApi::class)
    fun <T> Response<T>.parseProdigiousError(apiName: String = "", params: Any? = null): CMSDataManager.GenericError {
        val statusCode = this.code()
        val method = raw().request.method
        val url = raw().request.url.toString()

        val errorBody = this.errorBody()
            ?: return CMSDataManager.GenericError("Error", "Unknown error: missing ErrorResponse.", "__MISSING_ERROR_RESPONSE")

        // This reads the body once. Every later step uses this string rather than reading
        // errorBody again.
        val errorBodyString = this.errorBody()?.string()
        var logged = false

        return try {
            // A body of "Canceled" is never sent to SnapshotManager.
            if (errorBodyString != "Canceled") {
                SnapshotManager.logError(
                    requestName = apiName,
                    requestUrl = "$method $url",
                    requestParam = params.toString(),
                    responseCode = statusCode.toString(),
                    responseContent = errorBodyString.toString(),
                    userToken = Repository.accessToken.value ?: "",
                    pushToken = Repository.pushToken.value ?: ""
                )
                // This flag stops the catch block from logging the same failure a second time when
                // parsing throws after the log succeeded.
                logged = true
            }

            if (errorBodyString.isNullOrEmpty()) {
                // For example, a 404 with an empty body gives GenericError(message(), "[404]",
                // "__MISSING_ERROR_RESPONSE").
                CMSDataManager.GenericError(message(), "[$statusCode]", "__MISSING_ERROR_RESPONSE")
            } else {
                // This builder has only the Kotlin reflection factory, none of the custom adapters
                // above.
                val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
                val jsonAdapter = moshi.adapter<GenericAPIException>()

                val apiError = jsonAdapter.fromJson(errorBodyString)

                if (apiError != null) {
                    CMSDataManager.GenericError(apiError.title, apiError.detail, apiError.errorCode)
                } else {
                    // Reached when the body parses to JSON null. The raw body text then becomes
                    // the detail.
                    CMSDataManager.GenericError("Error", errorBodyString, "__MISSING_ERROR_RESPONSE")
                }
            }
        } catch (t: Throwable) {
            t.logError("parseProdigiousError")

            if (errorBodyString != "Canceled" && !logged) {
                // Log parsing request error
                SnapshotManager.logError(
                    requestName = apiName,
                    requestUrl = "$method $url",
                    requestParam = params.toString(),
                    responseCode = statusCode.toString(),
                    responseContent = errorBodyString.toString(),
                    userToken = Repository.accessToken.value ?: "",
                    pushToken = Repository.pushToken.value ?: ""
                )
            }

            // Malformed JSON ends here. For example, a 500 gives the detail "[500] " followed by
            // the HTTP status message.
            return CMSDataManager.GenericError("Error", "[$statusCode] ${message()}", "__MISSING_ERROR_RESPONSE")
        }
    }
}

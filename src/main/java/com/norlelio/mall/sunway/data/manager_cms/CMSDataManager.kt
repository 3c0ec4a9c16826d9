/*
 * Keeps CMS content in memory, caches it as JSON in the app cache directory, and publishes each
 * collection to Repository as maps keyed by id. saveData writes apiData to the cache file and then
 * calls loadData, which reads the file back if it exists, replaces apiData and calls updateRepo.
 * One Moshi instance with custom adapters serves both the cache adapter and the Retrofit
 * converter, so cached and fetched JSON share the same formats. parseCMSError turns an
 * unsuccessful Retrofit response into an Outcome.Failure and logs the request through
 * SnapshotManager.
 */
package com.norlelio.mall.sunway.data.manager_cms

import android.widget.Toast
import com.melviren.sunwaymalls.infrastructure.BigDecimalAdapter
import com.melviren.sunwaymalls.infrastructure.LocalDateAdapter
import com.melviren.sunwaymalls.infrastructure.OffsetDateTimeAdapter
import com.melviren.sunwaymalls.infrastructure.URIAdapter
import com.melviren.sunwaymalls.models.CMSData
import com.melviren.sunwaymalls.models.GenericAPIException
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.BuildConfig
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_cms.models.getNormalizedTitle
import com.norlelio.mall.sunway.utils.logError
import com.norlelio.mall.sunway.utils.showSimpleToast
import com.norlelio.snapshot.SnapshotManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.util.Date

object CMSDataManager {

    /**
     * saveData and loadData both build the cache path from this name, so changing it in one place
     * changes it for both.
     */
    private const val CACHE_DATA_NAME: String = "cms_data.json"
    /**
     * Dates are read and written as RFC 3339 strings, and a JSON null stays null instead of
     * failing.
     */
    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(URIAdapter())
        .add(BigDecimalAdapter())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateAdapter())
        .build()

    /**
     * The interceptor copies each request and sends it on with no changes.
     */
    private val httpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val request = chain.request().newBuilder().build()
            chain.proceed(request)
        }
        .build()

    /**
     * The converter is lenient, so JSON that strict parsing would reject can still be read.
     */
    val retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.CONTENT_URL)
        .client(httpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
        .build()

    private val jsonAdapter: JsonAdapter<CMSData> = moshi.adapter(CMSData::class.java)
    /**
     * Every list starts empty, so loadData with no cache file publishes empty maps to Repository.
     */
    var apiData: CMSData = CMSData(
        malls = listOf(),
        sections = listOf(),
        banners = listOf(),
        bannerMalls = listOf(),
        contests = listOf(),
        events = listOf(),
        eventMalls = listOf(),
        journeys = listOf(),
        promotions = listOf(),
        spotlights = listOf(),
        categories = listOf(),
        locations = listOf(),
        levels = listOf(),
        nodes = listOf(),
        highlights = listOf(),
    )

    fun saveData() {
        // Writing and then reloading sends apiData through a full JSON round trip, so Repository
        // always matches what was written to disk.
        val jsonString: String = jsonAdapter.toJson(apiData)
        val cacheFile = File(App.context.cacheDir, CACHE_DATA_NAME)
        // writeText replaces the whole file instead of appending to it.
        cacheFile.writeText(jsonString)
        loadData()
    }

    fun loadData() {
        val cacheFile = File(App.context.cacheDir, CACHE_DATA_NAME)
        try {
            if (cacheFile.exists()) {
                // If the adapter returns null, the !! throws and the catch below handles it like
                // any other parse failure.
                apiData = jsonAdapter.fromJson(cacheFile.readText())!!
            }
        } catch (be: Throwable) {
            // On failure apiData keeps its earlier value, and updateRepo still runs with that
            // value.
            showSimpleToast("Cache parsing failed, please try again.", Toast.LENGTH_LONG)
        }
        // This runs even when no cache file exists, so Repository always gets the current apiData.
        updateRepo(apiData)
    }

    private fun updateRepo(apiData: CMSData) {
        // associateBy keeps the last item for a duplicate id, and the map keeps the order of the
        // list.
        val malls = apiData.malls.associateBy { it.id }
        val sections = apiData.sections.associateBy { it.id }
        val contests = apiData.contests.associateBy { it.id }
        val journeys = apiData.journeys.associateBy { it.id }
        val events = apiData.events.associateBy { it.id }
        val eventMalls = apiData.eventMalls.associateBy { it.id }
        val promotions = apiData.promotions.associateBy { it.id }
        val banners = apiData.banners.associateBy { it.id }
        val bannerMalls = apiData.bannerMalls.associateBy { it.id }
        val categories = apiData.categories.associateBy { it.id }
        // Sorting before keying makes the map iterate alphabetically, ignoring case: "beta" and
        // "Alpha" come out as Alpha, beta.
        val locations = apiData.locations
            .sortedBy { it.getNormalizedTitle().lowercase() }
            .associateBy { it.id }
        val nodes = apiData.nodes.associateBy { it.id }
        // Levels iterate from the highest position down: positions 1, 3, 2 become 3, 2, 1.
        val levels = apiData.levels
            .sortedByDescending { it.position }
            .associateBy { it.id }
        val spotlights = apiData.spotlights.associateBy { it.id }
        // The maps are built first and then assigned one after another.
        Repository.malls.value = malls
        Repository.sections.value = sections
        Repository.contests.value = contests
        Repository.journeys.value = journeys
        Repository.events.value = events
        Repository.eventMalls.value = eventMalls
        Repository.promotions.value = promotions
        Repository.banners.value = banners
        Repository.bannerMalls.value = bannerMalls
        Repository.categories.value = categories
        Repository.locations.value = locations
        Repository.nodes.value = nodes
        Repository.levels.value = levels
        Repository.spotlights.value = spotlights
    }


    data class GenericError(
        val errorTitle: String,
        val errorDetail: String,
        val errorCode: String
    )

    @OptIn(ExperimentalStdlibApi::class)
    fun <T> Response<T>.parseCMSError(apiName: String, params: Any?): Outcome.Failure {
        val statusCode = this.code()
        val method = this.raw().request.method
        val url = this.raw().request.url.toString()
        /**
         * A response with no error body returns at once and is never logged.
         */
        if (this.errorBody() == null) {
            return Outcome.Failure(
                title = "Error",
                message = "Unknown error: missing ErrorResponse.",
                responseCode = statusCode,
                errorCode = "__MISSING_ERROR_RESPONSE"
            )
        }
        /**
         * The body is read once here and the same string is used for logging and for parsing.
         */
        val errorString = this.errorBody()?.string()
        /**
         * This flag stops the catch block from logging the same request a second time.
         */
        var logged = false

        try {
            SnapshotManager.logError(
                apiName,
                "${method} ${url}",
                "$params",
                "$statusCode",
                "$errorString",
                Repository.accessToken.value ?: "",
                Repository.pushToken.value ?: "",
            )
            logged = true
            // For any status of 500 or above the body is ignored: a 503 with the message "Service
            // Unavailable" gives "[503] Service Unavailable".
            if (statusCode >= 500)
                return Outcome.Failure(
                    "Server Error",
                    "[$statusCode] ${this.message()}",
                    statusCode,
                    "__MISSING_ERROR_RESPONSE"
                )
            else if (errorString.isNullOrEmpty())
                // A 4xx response with an empty body gives just the code, such as "[404]".
                return Outcome.Failure(
                    "Error",
                    "[$statusCode]",
                    statusCode,
                    "__MISSING_ERROR_RESPONSE"
                )

            // This local Moshi has only the Kotlin reflection adapter and none of the custom
            // adapters above.
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            val adapter = moshi.adapter<GenericAPIException>()
            val error = adapter.fromJson(errorString)

            return if (error != null) {
                // The title, detail, status and error code all come from the parsed body, so the
                // status here may differ from the HTTP code.
                Outcome.Failure(error.title, error.detail, error.statusCode, error.errorCode)
            } else
                Outcome.Failure("Error", errorString, statusCode, "__MISSING_ERROR_RESPONSE")
        } catch (be: Throwable) {
            // Any throw, including malformed error JSON, is always reported as a server error with
            // the HTTP status. The body is logged here only if the try did not log it.
            be.logError("parseCMSMapError")
            //log worst case scenario failure (errorString not parseable or else)
            if (!logged) SnapshotManager.logError(
                apiName,
                "$method $url",
                "$params",
                "$statusCode",
                "$errorString",
                Repository.accessToken.value ?: "",
                Repository.pushToken.value ?: "",
            )
            return Outcome.Failure(
                "Server Error",
                "[$statusCode] ${this.message()}",
                statusCode,
                "__MISSING_ERROR_RESPONSE"
            )
        }
    }
}

/*
 * Keeps the mall content in memory and in the app cache, and publishes it to DataRepository as
 * maps keyed by id. A download through the Retrofit service stores its body in apiData and calls
 * saveData. saveData writes the cache file and then calls loadData. loadData reads that file, or
 * the bundled asset when no cache exists, and passes the result to updateRepo, so startup and
 * fresh downloads reach the repository the same way. Error responses become Outcome.Failure values
 * through handleAPIError and parseError.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.BuildConfig
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.models.CMSDataCollection
import com.norlelio.mall.pyramid4.models.Outcome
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
import java.io.File
import java.util.Date

object CMSDataManager {
    private const val MALL_DATA_NAME = "datas_v001.json" // This is the name of the JSON data file we store on the device.
    private const val MALL_CLEANED_NAME = "datas_v001_cleaned.json" // This is the name of the default JSON data file we store in assets.

    private val moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe()) // Dates are read and written as RFC 3339.
        .build()

    /**
     * Built on CONTENT_URL with the same Moshi instance, so downloaded dates also go through the
     * RFC 3339 adapter.
     */
    private val cmsManager = Retrofit.Builder()
        .baseUrl(BuildConfig.CONTENT_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(CMSDataManagerService::class.java)

    /**
     * Used by both loadData and saveData, so the cache file is written and read with one adapter.
     */
    private val jsonAdapter = moshi.adapter(CMSDataCollection::class.java)

    /**
     * Starts empty and is replaced by each successful download or load; saveData writes this
     * value.
     */
    internal var apiData = CMSDataCollection()

    /**
     * Runs asynchronously; the callback gets Success only after the body has been saved and
     * reloaded.
     */
    fun fetchCMSData(callback: (Outcome) -> Unit) {
        val call = cmsManager.fetch()

        call.enqueue(object : Callback<CMSDataCollection> {
            override fun onResponse(call: Call<CMSDataCollection>, response: Response<CMSDataCollection>) {
                // A successful status with no body is passed to handleAPIError as if it were an
                // error status.
                if (response.isSuccessful && response.body() != null) {
                    SharedPreferences.dataDate = response.headers().getDate("Last-Modified")
                    apiData = response.body()!!
                    saveData()
                    callback(Outcome.Success())
                }
                else {
                    callback(handleAPIError(response))
                }
            }

            override fun onFailure(call: Call<CMSDataCollection>, t: Throwable) {
                // Network and conversion failures give a Failure with no message or code.
                logOnFailure(t)
                callback(Outcome.Failure())
            }
        })
    }

    fun loadData() {
        val jsonFile = File(App.context.cacheDir, MALL_DATA_NAME)
        // The asset is opened on every call and closed in finally, whichever source is read.
        val reader = App.context.assets.open(MALL_CLEANED_NAME)

        try {
            // Prefer the cached download; fall back to the bundled asset.
            apiData = when {
                // If reading or parsing throws, the empty catch leaves apiData unchanged, and
                // updateRepo still republishes that value.
                jsonFile.exists() -> jsonAdapter.fromJson(jsonFile.readText())!!
                else -> jsonAdapter.fromJson(reader.bufferedReader().readText())!!
            }
        }
        catch (t: Throwable) {
        }
        finally {
            reader.close()
        }

        updateRepo(apiData)
    }

    internal fun saveData() {
        val json = jsonAdapter.toJson(apiData)
        File(App.context.cacheDir, MALL_DATA_NAME).writeText(json)
        // The file just written is read back, so downloaded data is parsed the same way as at
        // startup.
        loadData()
    }

    private fun updateRepo(data: CMSDataCollection) {
        val levels = data.levels?.associateBy { it.id }
        val markers = data.markers?.associateBy { it.id }
        val categories = data.categories?.associateBy { it.id }
        val brands = data.brands?.associateBy { it.id }
        val locations = data.locations?.associateBy { it.id }
        // Keeps items already on display and not yet ended: displayAt an hour ago with endAt
        // tomorrow stays, while endAt equal to now is dropped; a null list gives a null map.
        val promotions = data.promotions?.filter { (it.displayAt.before(Date()) || it.displayAt == Date()) && it.endAt.after(Date()) }?.associateBy { it.id }
        val events = data.events?.filter { (it.displayAt.before(Date()) || it.displayAt == Date()) && it.endAt.after(Date()) }?.associateBy { it.id }
        // Shops are the location entries whose isShop() is true, keyed by the same ids.
        val shops = locations?.filter { it.value.isShop() }
        val contests = data.contests?.filter { (it.displayAt.before(Date()) || it.displayAt == Date()) && it.endAt.after(Date()) }?.associateBy { it.id }
        val activities = data.activities?.filter { (it.displayAt.before(Date()) || it.displayAt == Date()) && it.endAt.after(Date()) }?.associateBy { it.id }
        val campaigns = data.campaigns?.filter { (it.displayAt.before(Date()) || it.displayAt == Date()) && it.endAt.after(Date()) }?.associateBy { it.id }
        val nodes = data.nodes?.associateBy { it.id }
        val messages = data.messages?.associateBy { it.id }
        // Billboards apply the same window test to startAt instead of displayAt.
        val billboards = data.billboards?.filter { (it.startAt.before(Date()) || it.startAt == Date()) && it.endAt.after(Date()) }?.associateBy { it.id }
        // associateBy keeps the order of the sorted list, so the map yields rewards by ascending
        // position.
        val scanRewards = data.scanRewards?.filter { (it.displayAt.before(Date()) || it.displayAt == Date()) && it.endAt.after(Date()) }?.sortedBy { it.position }?.associateBy { it.id }

        DataRepository.levels.value = levels
        DataRepository.markers.value = markers
        DataRepository.promotions.value = promotions
        DataRepository.events.value = events
        DataRepository.categories.value = categories

        DataRepository.locations.value = locations
        DataRepository.nodes.value = nodes
        DataRepository.shops.value = shops

        DataRepository.campaigns.value = campaigns
        DataRepository.brands.value = brands
        DataRepository.messages.value = messages
        DataRepository.contests.value = contests
        DataRepository.activities.value = activities
        DataRepository.billboards.value = billboards
        DataRepository.scanRewards.value = scanRewards

        DataRepository.dataDate.value = SharedPreferences.dataDate
    }

    internal fun <T> handleAPIError(response: Response<T>): Outcome.Failure {
        // A 401 gets a fixed message, and the error body is not read.
        if (response.code() == 401) {
            logOnFailure(Throwable("You are not currently logged in. ErrorCode: 401"))
            return Outcome.Failure("You are not currently logged in.", 401)
        }
        else {
            val error = response.errorBody()?.string()
            logOnFailure(Throwable("handleAPIError: $error"))
            return parseError(error, response.code())
        }
    }

    private fun parseError(json: String?, responseCode: Int): Outcome.Failure {
        return try {
            // Takes the detail field of a JSON error body; for example, a 400 with detail "Bad
            // token" gives Failure("Bad token", 400).
            Outcome.Failure(JSONObject(json!!).getString("detail"), responseCode)
        }
        catch (t: Throwable) {
            // A null body, invalid JSON or a missing detail field lands here, for example "Unknown
            // API Error: 500".
            Outcome.Failure("Unknown API Error: $responseCode", responseCode)
        }
    }
}

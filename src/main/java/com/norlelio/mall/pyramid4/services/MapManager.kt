/*
 * Loads the level map data, preferring a copy downloaded into the cache directory and falling back
 * to a JSON asset shipped with the app, then turns it into drawable geometry. fetchMapData
 * downloads the list, writes it to the cache file and only then calls loadData, so the reload sees
 * the new data. loadData hands the parsed levels to parseData, which scales them, builds Paths and
 * Paints on each layer and publishes the levels and map size through DataRepository. Failed HTTP
 * responses become Outcome.Failure values through handleAPIError and parseError.
 */
package com.norlelio.mall.pyramid4.services

import com.norlelio.mall.pyramid4.BuildConfig
import android.graphics.Paint
import android.graphics.Path
import com.norlelio.mall.pyramid4.App
import com.norlelio.mall.pyramid4.models.MapLevel
import com.norlelio.mall.pyramid4.models.Outcome
import com.norlelio.mall.pyramid4.utils.logOnFailure
import com.norlelio.mall.pyramid4.utils.parseColor
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.Date
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Factor applied to level sizes and shape coordinates from the map data; a coordinate of 0.5
 * becomes 1536 drawing units.
 */
const val MAP_SCALE = 3072f

object MapManager {

    private const val MAPS_DATA_NAME = "maps_v002.json"
    private const val MAPS_CLEANED_NAME = "maps_v002_cleaned.json"

    private val moshi: Moshi = Moshi.Builder()
        .add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .build()

    private val type = Types.newParameterizedType(List::class.java, MapLevel::class.java)
    /**
     * One adapter for List<MapLevel> reads the cache and asset files and also writes the
     * downloaded list back to the cache.
     */
    private val jsonAdapter = moshi.adapter<List<MapLevel>>(type)

    /**
     * Uses the same Moshi instance, so the network response is decoded with the same adapters as
     * the local files.
     */
    var mapManager: MapManagerService = Retrofit.Builder()
        .baseUrl(BuildConfig.MAPS_URL)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()
        .create(MapManagerService::class.java)

    fun loadData() {
        // First look to see if we have a new map data
        val file = File(App.context.cacheDir, MAPS_DATA_NAME)

        // Fallback map data bundled with the app's assets
        val previousMapData =
            App.context.assets.open(MAPS_CLEANED_NAME).bufferedReader()

        // use closes the asset reader whichever branch runs; a cache file that throws while
        // parsing falls back to the asset, while one that parses to null leaves data null and
        // nothing is published.
        val data = previousMapData.use { if (file.exists()) {
            try {
                jsonAdapter.fromJson(file.readText())
            } catch (e: Exception) {
                jsonAdapter.fromJson(previousMapData.readText())
            }
        } else if (previousMapData.ready()) {
            jsonAdapter.fromJson(previousMapData.readText())
        } else {
            null
        } }

        data?.let {
            parseData(it)
        }
    }

    fun fetchMapData(callback: (Outcome) -> Unit) {
        mapManager.fetch().enqueue(object : Callback<List<MapLevel>> {
            override fun onFailure(call: Call<List<MapLevel>>, t: Throwable) {
                logOnFailure(t)
                callback(Outcome.Failure())
            }

            override fun onResponse(
                call: Call<List<MapLevel>>,
                response: Response<List<MapLevel>>
            ) {
                // A successful status with an empty body is also reported as an error.
                if (!response.isSuccessful || response.body() == null) {
                    callback(handleAPIError(response))
                } else {
                    // The decoded body is encoded again, so the cache holds the JSON layout that
                    // loadData reads.
                    val json = jsonAdapter.toJson(response.body())

                    val cacheFile = File(App.context.cacheDir, MAPS_DATA_NAME)
                    cacheFile.writeText(json)

                    // Reloading from the file just written rebuilds the geometry from freshly
                    // parsed objects, so the in-place scaling is applied once per object.
                    loadData()
                    callback(Outcome.Success())
                }
            }
        })
    }

    private fun parseData(data: List<MapLevel>) {
        data.forEach { level ->
            // level graphics
            level.width *= MAP_SCALE
            level.height *= MAP_SCALE

            // The overall map size only grows, and only when DataRepository already holds a value;
            // a null size stays null. Example: widths 0.5 and 0.8 scale to 1536 and 2457.6,
            // leaving 2457.6 if the stored value was smaller.
            DataRepository.mapWidth.value?.let {
                DataRepository.mapWidth.value = maxOf(it, level.width)
            }
            DataRepository.mapHeight.value?.let {
                DataRepository.mapHeight.value = maxOf(it, level.height)
            }

            level.layers.forEach { layer ->
                var paths = layer.shapes.map { shape ->
                    var i = 0
                    Path().apply {
                        shape.forEach {
                            val x = it.first() * MAP_SCALE
                            val y = it.last() * MAP_SCALE
                            // The first point of a shape starts the contour and every later point
                            // adds a straight segment; each point uses its first and last elements
                            // as x and y.
                            if (i++ == 0) moveTo(x, y) else lineTo(x, y)
                        }
                    }
                }
                layer.paths = paths

                layer.fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
                layer.fillPaint?.style = Paint.Style.FILL
                layer.fillPaint?.color = parseColor(layer.fillColor)
                layer.fillPaint?.strokeWidth = 0f

                layer.strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
                layer.strokePaint?.style = Paint.Style.STROKE
                layer.strokePaint?.color = parseColor(layer.strokeColor)
                layer.strokePaint?.strokeWidth = layer.strokeWidth
            }
        }

        // build up usable map data for DataRepository
        val levels = data.map {
            // Levels are keyed by code; if two levels share a code, toMap keeps the later one.
            it.code to it
        }.toMap()
        DataRepository.mapLevels.value = levels
    }

    fun <T> handleAPIError(response: Response<T>): Outcome.Failure {
        val logoutCode = 401
        val errorStr: String
        val errorResp: Outcome.Failure

        // A 401 gets a fixed message; any other status reads the error body, which can be read
        // only once.
        if (response.code() == logoutCode) {
            errorStr = "You are not currently logged in. ErrorCode: $logoutCode"
            logOnFailure(Throwable(errorStr))
            errorResp = Outcome.Failure(message = "You are not currently logged in.", responseCode = logoutCode)
        } else {
            val body = response.errorBody()?.string()
            logOnFailure(Throwable("handleAPIError: $body"))
            errorResp = parseError(body, response.code())
        }
        return errorResp
    }

    // Server error handling here. If no server error detail was given, report an unknown API error.
    private fun parseError(json: String?, responseCode: Int): Outcome.Failure {
        // The !! on a null body and getString on a body without detail both throw and are caught,
        // so {"detail":"Bad"} yields Bad while no body with code 500 yields Unknown API Error:
        // 500.
        val errorMessage = try {
            val jObjError = JSONObject(json!!)
            jObjError.getString("detail")
        } catch (e: Throwable) {
            "Unknown API Error: $responseCode"
        }
        return Outcome.Failure(errorMessage, responseCode)
    }
}

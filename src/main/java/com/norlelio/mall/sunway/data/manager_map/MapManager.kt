/*
 * Downloads the floor maps of five malls, caches them as one JSON file, and publishes them to
 * Repository.mallMaps ready to draw. getAllMaps chains the five API requests and then calls
 * saveData. saveData writes apiData to the cache file and calls loadData, which reads the file
 * back into apiData and hands it to updateRepo. updateRepo builds scaled Path and Paint objects
 * for each mall's levels through parsedMapData, then clears apiData. parseCMSMapError is a
 * Retrofit response extension that turns a failed response into an Outcome.Failure.
 */
package com.norlelio.mall.sunway.data.manager_map

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import com.melviren.sunwaymalls.infrastructure.BigDecimalAdapter
import com.melviren.sunwaymalls.infrastructure.LocalDateAdapter
import com.melviren.sunwaymalls.infrastructure.OffsetDateTimeAdapter
import com.melviren.sunwaymalls.infrastructure.URIAdapter
import com.melviren.sunwaymalls.models.GenericAPIException
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.BuildConfig
import com.norlelio.mall.sunway.data.MallType
import com.norlelio.mall.sunway.data.Outcome
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.mall.sunway.data.manager_map.apis.MapGetBigBoxAPI
import com.norlelio.mall.sunway.data.manager_map.apis.MapGetCarnivalAPI
import com.norlelio.mall.sunway.data.manager_map.apis.MapGetPutraAPI
import com.norlelio.mall.sunway.data.manager_map.apis.MapGetPyramidAPI
import com.norlelio.mall.sunway.data.manager_map.apis.MapGetVelocityAPI
import com.norlelio.mall.sunway.data.manager_map.models.MallMap
import com.norlelio.mall.sunway.data.manager_map.models.MapLevel
import com.norlelio.mall.sunway.utils.logError
import com.norlelio.snapshot.SnapshotManager
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.adapter
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.io.File
import java.lang.reflect.ParameterizedType
import java.util.Date

object MapManager {

    /**
     * The name is fixed, so each save overwrites the previous cache and a load always reads the
     * latest saved one.
     */
    private const val MAPS_DATA_NAME = "maps_v001.json"

    /**
     * Shared by jsonAdapter and the Retrofit converter, so the cache file is written in the same
     * JSON form the network converter reads.
     */
    private val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory())
        .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
        .add(URIAdapter())
        .add(BigDecimalAdapter())
        .add(OffsetDateTimeAdapter())
        .add(LocalDateAdapter())
        .build()

    private val httpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            chain.proceed(
                chain.request().newBuilder().build()
            )
        }
        .build()

    /**
     * asLenient lets the converter accept JSON that strict parsing would reject.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BuildConfig.MAPS_URL)
        .client(httpClient)
        .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
        .build()

    private val type: ParameterizedType =
        Types.newParameterizedType(List::class.java, MapLevel::class.java)

    private val jsonAdapter: JsonAdapter<MapData> = moshi.adapter(MapData::class.java)

    /**
     * Holds what saveData writes and loadData reads; updateRepo resets it after every publish, so
     * it only carries data between a save and the following load.
     */
    var apiData = MapData()

    fun getAllMaps() {

        // Each request starts from the previous one's callback, so the five run one after another
        // in this order, and saveData runs only once the BigBox callback is called.
        MapGetPyramidAPI.request {
            MapGetVelocityAPI.request {
                MapGetPutraAPI.request {
                    MapGetCarnivalAPI.request {
                        MapGetBigBoxAPI.request {
                            saveData()
                        }
                    }
                }
            }
        }

    }

    fun saveData() {

        val json = jsonAdapter.toJson(apiData)

        val file = File(App.context.cacheDir, MAPS_DATA_NAME)
        file.writeText(json)

        // Publishing goes through a reload from disk, so the Repository gets exactly what the file
        // holds.
        loadData()
    }

    fun loadData() {

        val file = File(App.context.cacheDir, MAPS_DATA_NAME)

        try {

            // With no cache file, apiData is published unchanged; a null parse result becomes an
            // empty MapData, which updateRepo filters down to an empty map.
            if (file.exists()) {
                val json: String = file.readText()
                apiData = jsonAdapter.fromJson(json) ?: MapData()
            }

        } catch (exception: Exception) {
            // A read or parse failure is only printed, and whatever apiData held is still
            // published below.
            exception.printStackTrace()
        }


        updateRepo(apiData)
    }

    private fun updateRepo(data: MapData) {

        // Malls whose levels come out empty are filtered out, so a mall without a map has no key
        // in mallMaps at all.
        Repository.mallMaps.value =
            mapOf(
                MallType.PYRAMID to data.pyramid,
                MallType.VELOCITY to data.velocity,
                MallType.CARNIVAL to data.carnival,
                MallType.PUTRA to data.putra,
                MallType.BIG_BOX to data.bigbox
            )
                .mapValues { (_, levels) ->
                    MallMap(
                        levels = parsedMapData(levels)
                    )
                }.filterValues { mallMap ->
                    mallMap.levels?.isNotEmpty() == true
                }

        // Parsed levels were scaled in place, so clearing here keeps a later publish from scaling
        // the same objects again.
        apiData = MapData() //reset
    }

    /**
     * Mutates each level in place, multiplying its size and every node by MAP_SCALE. For example,
     * node [0.5, 0.25] becomes a point at (1536, 768). Each shape becomes an open polyline that
     * starts at its first node. Levels are then keyed by code, and with duplicate codes the last
     * one wins.
     */
    private fun parsedMapData(data: List<MapLevel>): Map<String, MapLevel> {

        for (level in data) {

            level.width *= MAP_SCALE
            level.height *= MAP_SCALE

            for (layer in level.layers) {

                layer.paths = layer.shapes.map { nodeList ->
                    Path().apply {
                        // Only the first and last values of a node are read, as x and y.
                        nodeList.forEachIndexed { index, node ->
                            val nodeX: Float = node.first() * MAP_SCALE
                            val nodeY: Float = node.last() * MAP_SCALE

                            if (index == 0) {
                                this.moveTo(nodeX, nodeY)
                            } else {
                                this.lineTo(nodeX, nodeY)
                            }
                        }
                    }
                }

                layer.fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.FILL
                    // Color.parseColor throws IllegalArgumentException on an unrecognised string;
                    // updateRepo runs outside loadData's try, so that exception reaches loadData's
                    // caller.
                    color = Color.parseColor(layer.fillColor)
                    strokeWidth = 0f
                }

                layer.strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    style = Paint.Style.STROKE
                    color = Color.parseColor(layer.strokeColor)
                    strokeWidth = layer.strokeWidth
                }

            }

        }

        return data.associateBy { it.code }
    }

    /**
     * A missing error body, a 5xx, a 404 or an empty body each get a fixed message. Otherwise the
     * body is parsed as a GenericAPIException and its fields are used. Every path past the null
     * check logs the request to SnapshotManager. The opt-in covers Moshi's reified adapter call.
     */
    @OptIn(ExperimentalStdlibApi::class)
    fun <T> Response<T>.parseCMSMapError(apiName: String, params: Any?): Outcome.Failure {

        val responseCode = code()
        val requestMethod = raw().request.method
        val requestEndpoint = raw().request.url.toString()

        errorBody() ?: return Outcome.Failure(
            title = "Error",
            message = "Unknown error: missing ErrorResponse.",
            errorCode = "__MISSING_ERROR_RESPONSE",
            responseCode = responseCode
        )

        // string() consumes the body, so it is read once here and the text is reused for logging
        // and parsing.
        val errBodyStr: String? = errorBody()?.string()

        try {

            SnapshotManager.logError(
                apiName,
                "$requestMethod $requestEndpoint",
                "$params",
                "$responseCode",
                "$errBodyStr",
                Repository.accessToken.value ?: "",
                Repository.pushToken.value ?: ""
            )

            // Status checks come before the body is parsed, so a 500 with a JSON body still yields
            // the generic Server Error.
            if (responseCode >= 500) {
                return Outcome.Failure(
                    title = "Server Error",
                    message = "[$responseCode] ${message()}",
                    errorCode = "__MISSING_ERROR_RESPONSE",
                    responseCode = responseCode
                )
            }

            if (responseCode == 404) {
                return Outcome.Failure(
                    title = "Page not found",
                    message = "[$responseCode] ${message()}",
                    errorCode = "__MISSING_ERROR_RESPONSE",
                    responseCode = responseCode
                )
            }

            if (errBodyStr.isNullOrEmpty()) {
                return Outcome.Failure(
                    title = "Error",
                    message = "[$responseCode]",
                    errorCode = "__MISSING_ERROR_RESPONSE",
                    responseCode = responseCode
                )
            }

            // A separate Moshi, without the custom date and number adapters, is built on every
            // call.
            val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            val adapter = moshi.adapter<GenericAPIException>()
            val genericAPIException = adapter.fromJson(errBodyStr)
                ?: return Outcome.Failure(
                    title = "Error",
                    // the error body stream was already consumed above
                    message = errBodyStr,
                    errorCode = "__MISSING_ERROR_RESPONSE",
                    responseCode = responseCode
                )

            return Outcome.Failure(
                title = genericAPIException.title,
                message = genericAPIException.detail,
                errorCode = genericAPIException.errorCode,
                responseCode = genericAPIException.statusCode
            )

        } catch (exception: Throwable) {
            // Anything thrown inside the try, such as malformed JSON, is logged a second time and
            // reported as a Server Error whatever the status code.
            exception.logError("parseCMSError")
            SnapshotManager.logError(
                apiName,
                "$requestMethod $requestEndpoint",
                "$params",
                "$responseCode",
                "$errBodyStr",
                Repository.accessToken.value ?: "",
                Repository.pushToken.value ?: ""
            )
            return Outcome.Failure(
                title = "Server Error",
                message = "[$responseCode] ${message()}",
                errorCode = "__MISSING_ERROR_RESPONSE",
                responseCode = responseCode
            )
        }

    }


}

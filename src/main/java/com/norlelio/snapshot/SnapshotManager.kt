/*
 * Records app events (launch, login, push token, errors) and posts each one as a JSON body to the
 * telemetry URL from the build config. `init` fills shared app, device and user fields, and the
 * `log` methods update the user fields before building a Parameter. `sendRequest` captures the
 * user fields and sends the body on a new thread, with all the context fields as headers. Calls
 * made before `init` send these headers with the fields' initial values.
 */
package com.norlelio.snapshot

import android.util.Log
import com.norlelio.mall.sunway.BuildConfig
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

object SnapshotManager  {

    /**
     * With `explicitNulls` off, null properties are dropped, and with `encodeDefaults` off,
     * properties still at their defaults are dropped, so the body holds only the Parameter fields
     * a log method set.
     */
    private val json = Json { explicitNulls = false; encodeDefaults = false }

    private const val source: String = "APP"

    /**
     * App and device context, assigned only by `init` and read later on each background send
     * thread.
     */
    private var appId: String = ""
    private var appVersion: String = ""
    private var appBuild: String = ""
    private var deviceOS: String = ""
    private var deviceModel: String = ""

    /**
     * User context, overwritten by `init`, `logLogin`, `logPushToken`, `logError` and `logout`.
     */
    private var userToken: String = ""
    private var userIdentifier: String = ""
    private var pushToken: String = ""

    private const val devicePlatform: String = "Android"

    fun init(
        appId: String,
        appVersion: String,
        appBuild: String,
        deviceOS: String,
        deviceModel: String,
        userToken: String,
        userIdentifier: String,
        pushToken: String
    ) {
        SnapshotManager.appId = appId
        SnapshotManager.appVersion = appVersion
        SnapshotManager.appBuild = appBuild
        SnapshotManager.deviceOS = deviceOS
        SnapshotManager.deviceModel = deviceModel
        SnapshotManager.userToken = userToken
        SnapshotManager.userIdentifier = userIdentifier
        SnapshotManager.pushToken = pushToken
    }

    fun logAppLaunch() {
        val param = Parameter()
        param.request_name = Tag.AppLaunch.rawValue
        param.response_tag = Tag.AppLaunch.rawValue
        sendRequest(param)
        debugInfo("🚀 ${Tag.AppLaunch.rawValue}")
    }

    fun logLogin(
        userToken: String,
        pushToken: String,
        userIdentifier: String
    ) {
        val param = Parameter()
        param.request_name = Tag.Login.rawValue
        param.response_tag = Tag.Login.rawValue
        // The user fields are updated before `sendRequest` because it captures them, so this login
        // event already carries the new token and identifier.
        SnapshotManager.userToken = userToken
        SnapshotManager.pushToken = pushToken
        SnapshotManager.userIdentifier = userIdentifier
        sendRequest(param,)
        debugInfo("🚀 ${Tag.Login.rawValue}")
    }

    fun logPushToken(
        userToken: String,
        pushToken: String
    ) {
        val param = Parameter()
        param.request_name = Tag.PushToken.rawValue
        param.response_tag = Tag.PushToken.rawValue
        SnapshotManager.userToken = userToken
        SnapshotManager.pushToken = pushToken
        sendRequest(param)
        debugInfo("🚀 ${Tag.PushToken.rawValue}")
    }

    fun logError(
        requestName: String,
        requestUrl: String,
        requestParam: String,
        responseCode: String,
        responseContent: String,
        userToken: String,
        pushToken: String
    ) {
        val param = Parameter()
        param.request_name = requestName
        param.request_url = requestUrl
        param.request_param = requestParam
        // Only errors put a caller-supplied `request_name` in the body; the other events use their
        // own tag for it.
        param.response_tag = Tag.Error.rawValue
        param.response_code = responseCode
        param.response_content = responseContent
        SnapshotManager.userToken = userToken
        SnapshotManager.pushToken = pushToken
        sendRequest(param)
        debugError("⚠️ ${Tag.Error.rawValue} ${param.response_content}", requestName)

    }

    fun logout(
        userIdentifier: String
    ) {
        // Logout sends no event; later events carry the previous token header's initial value and
        // the identifier given here.
        SnapshotManager.userToken = ""
        SnapshotManager.userIdentifier = userIdentifier
    }

    private fun sendRequest(param: Parameter) {

        // Each call starts its own thread so network I/O stays off the main thread. User header
        // values are read when the event is logged, not when the thread runs.
        val token = userToken
        val identifier = userIdentifier
        val push = pushToken
        // The thread is neither kept nor joined, so several sends can run at once, and their
        // finishing order is not fixed.
        Thread {


            try {
                val url = URL(BuildConfig.TELEMETRY_URL)
                // If the URL does not open an HTTP connection, `as?` yields null and the event is
                // dropped without a log entry.
                val connection = (url.openConnection() as? HttpURLConnection)

                if (connection != null) {

                    connection.setRequestProperty("Content-Type", "application/json");
                    connection.setRequestProperty("x-map72-source", source);
                    connection.setRequestProperty("x-map72-app-id", appId);
                    connection.setRequestProperty("x-map72-app-version", appVersion);
                    connection.setRequestProperty("x-map72-app-build", appBuild);
                    connection.setRequestProperty("x-map72-device-platform", devicePlatform);
                    connection.setRequestProperty("x-map72-device-os", deviceOS);
                    connection.setRequestProperty("x-map72-device-model", deviceModel);
                    connection.setRequestProperty("x-map72-user-token", token);
                    connection.setRequestProperty("x-map72-user-identifier", identifier);
                    connection.setRequestProperty("x-map72-push-token", push);

                    // Enabling output makes `HttpURLConnection` use POST instead of its default
                    // GET.
                    connection.doOutput = true

                    try {
                        val writer = connection.outputStream
                        // `use` closes the stream after the bytes are written, whether or not
                        // `write` throws.
                        writer.use { it.write(json.encodeToString(param).toByteArray()) }
                        connection.connect()

                        // The range is inclusive, so 200, 204 and 300 are taken as success, while
                        // 301 or 404 log the code and message.
                        if (connection.responseCode !in 200..300) {
                            debugError("⚠️ ${Tag.Error.rawValue} ${connection.responseCode} ${connection.responseMessage}", "sendRequest")
                        }
                    } finally {
                        connection.disconnect()
                    }
                }

            } catch (error: Throwable) {
                // Any failure, from URL parsing to I/O, is logged and swallowed here, so nothing
                // reaches the caller or crashes the thread.
                debugError("⚠️ ${Tag.Error.rawValue} ${error.localizedMessage}", "sendRequest", error)
            }

        }.start()

    }

    private fun debugInfo(message: String) = Log.i("Snapshot", message)
    /**
     * The function name goes before the message, and the optional throwable lets Logcat print its
     * stack trace.
     */
    private fun debugError(message: String, functionName: String, tr: Throwable? = null) = Log.e("Snapshot",  "$functionName $message", tr)

}

/*
 * Collects app-wide helpers that all reach the application context through App: service
 * availability checks, device identifiers and country, toasts, an error dialog driven by
 * Repository state, and launchers for email, sharing, custom tabs and plain links. Sharing with an
 * image URL downloads the picture on a worker thread, stores it in the media store and only then
 * opens a chooser. refreshFirebaseToken writes the push token into Repository and hands it on to
 * SnapshotManager and to App's push client. createImageFile and Uri.toFile work together, since a
 * content URI is copied into a fresh temporary JPEG from createImageFile.
 */
package com.norlelio.mall.sunway.utils

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Log
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.net.toFile
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.huawei.hms.api.HuaweiApiAvailability
import com.norlelio.mall.sunway.App
import com.norlelio.mall.sunway.data.Repository
import com.norlelio.snapshot.SnapshotManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.concurrent.thread

/**
 * Top-level values are computed once, when this file's properties are first initialized, so a
 * later install or update of the services is not reflected.
 */
val isGMSAvailable = GoogleApiAvailability.getInstance()
    .isGooglePlayServicesAvailable(App.context) == ConnectionResult.SUCCESS

val isHMSAvailable = HuaweiApiAvailability.getInstance()
    .isHuaweiMobileServicesAvailable(App.context) == ConnectionResult.SUCCESS

/**
 * Reads the ANDROID_ID secure setting, the same lookup that getAndroidDeviceId does.
 */
fun getDeviceIdentifier(): String {
    return android.provider.Settings.Secure.getString(
        App.context.contentResolver,
        android.provider.Settings.Secure.ANDROID_ID
    )
}

fun showSimpleToast(
    msg: String?,
    duration: Int = Toast.LENGTH_SHORT
) {
    // A null message shows "Error" in its place.
    Toast.makeText(
        App.context,
        msg ?: "Error",
        duration,
    ).show()
}

/**
 * This only sets Repository state, and whatever observes isErrorDialogShown draws the dialog.
 * Title, message and button text are written before the flag, so they are already set when the
 * dialog appears.
 */
fun showErrorDialog(
    title: String?,
    message: String?,
    positiveText: String? = null
) {
    Repository.errorDialogTitle.value = title
    Repository.errorDialogMessage.value = message
    Repository.errorDialogPositiveText.value = positiveText
    Repository.isErrorDialogShown.value = true
}

fun getColor(id: Int) = ContextCompat.getColor(App.context, id)

fun getNetworkCountryIso(): String? {
    // A missing TelephonyManager and an empty code both fall back to "MY"; for example "my"
    // becomes "MY" through uppercase, and "" becomes "MY".
    return (App.context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)
        ?.networkCountryIso
        ?.uppercase(Locale.US)
        .let { if (it.isNullOrEmpty()) "MY" else it }
}

fun sendEmail(
    context: Context,
    emailList: List<String>,
    subject: String,
    body: String
) {
    try {
        // ACTION_SENDTO with a bare mailto: URI limits the targets to email apps, and the
        // recipients go in as an array because EXTRA_EMAIL takes a String array.
        val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
            data = Uri.parse("mailto:")
            putExtra(Intent.EXTRA_EMAIL, emailList.toTypedArray())
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, body)
        }
        context.startActivity(emailIntent)
    } catch (ex: ActivityNotFoundException) {
        showSimpleToast(
            msg = "No email client installed"
        )
    } catch (t: Throwable) {
        showSimpleToast(
            msg = "Error: ${t.message}"
        )
    }
}


fun launchShareIntent(
    context: Context,
    text: String,
    title: String? = null,
    resId: Int? = null,
    imgUrl: String? = null
) {

    // When imgUrl is set, the download path is taken and resId is ignored; otherwise text is
    // shared, optionally with a resource image.
    if(imgUrl != null) {
        // Download the image off the main thread, then share it together with the text
        val thread = thread(start = false) {

            // Each failing step prints its stack trace and ends the worker without sharing or
            // telling the user; once connected, the connection is closed on each of these exits.
            val url = try {
                URL(imgUrl)
            } catch (e: MalformedURLException) {
                e.printStackTrace()
                return@thread
            }
            val connection = try {
                url.openConnection() as HttpURLConnection
            } catch (e: IOException) {
                e.printStackTrace()
                return@thread
            }
            connection.doInput = true
            try {
                connection.connect()
            } catch (e: IOException) {
                e.printStackTrace()
                connection.disconnect()
                return@thread
            }
            val inputStream: InputStream? = try {
                connection.inputStream
            } catch (e: IOException) {
                e.printStackTrace()
                connection.disconnect()
                return@thread
            }
            // use closes the stream once decoding finishes, and the connection is released before
            // the slower media-store write.
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
            connection.disconnect()

            // The stored title is "IMG:" plus the title, so a null title gives "IMG:null". A null
            // return means nothing was stored.
            val bitmapPath = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                bitmap,
                "IMG:$title",
                null
            )
            // With no stored image, the worker ends and nothing is shared.
            val bitmapUri: Uri = Uri.parse(bitmapPath ?: return@thread)

            val intent2 = Intent()
            intent2.apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_TEXT, text)
                putExtra(Intent.EXTRA_TITLE, title)
                putExtra(Intent.EXTRA_STREAM, bitmapUri)
                type = "image/jpeg"
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            val intent7 = Intent.createChooser(intent2, null)
            context.startActivity(intent7)

        }
        // The thread was built with start = false, so it is never alive here and start runs
        // exactly once.
        if (!thread.isAlive) {
            thread.start()
        }
    } else {

        val sendIntent: Intent = Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_TITLE, title)
            if(resId != null) {
                val bitmap = getBitmapFromImage(context, resId)
                // A resource image is saved to the pictures collection and passed as both data
                // and clipData. The read grant applies to that URI, and this assignment replaces
                // any other flags.
                val imgUri =  bitmap.getImageUri()
                data = imgUri
                clipData = ClipData.newRawUri(title, imgUri)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            }
        }
        // Without a resource image, only the text and title are offered to the chooser.
        context.startActivity(Intent.createChooser(sendIntent, null))

    }
}

fun openTab(
    context: Context,
    url: String
) {
    // Title display and instant apps are set before build so they become part of the built intent.
    val builder = CustomTabsIntent.Builder()
    builder.setShowTitle(true)
    builder.setInstantAppsEnabled(true)
    val customTabsIntent = builder.build()
    // Pinning the package means only Chrome may open the tab. Without Chrome the link goes to
    // whichever app views it.
    customTabsIntent.intent.setPackage("com.android.chrome")
    try {
        customTabsIntent.launchUrl(context, Uri.parse(url))
    } catch (ex: ActivityNotFoundException) {
        // Reached when no app handles the pinned package, and the same URL then goes to any
        // viewer.
        launchURL(Uri.parse(url), context)
    }
}

/**
 * Opens the link outside the app, in whichever app views it (usually the browser).
 */
fun launchURL(uri: Uri, context: Context) {
    try {
        // NEW_TASK allows the start from a context that is not an Activity.
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (ex: ActivityNotFoundException) {
        showSimpleToast(
            msg = "No app can open this link"
        )
    }
}

fun refreshFirebaseToken() {
    // The request is asynchronous, and the listener runs later once the token task completes.
    FirebaseMessaging.getInstance().token.addOnCompleteListener(
        OnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d("FirebaseMessaging", "Fetching FCM registration token failed", task.exception)
                return@OnCompleteListener
            }
            // Get new FCM registration token
            val token = task.result
            Log.d("FirebaseMessaging", "GetInstanceId Ok: $token")
            // On success the token is first stored in Repository, then logged and passed to the
            // push client.
            Repository.pushToken.value = token
            // A null access token is sent as an empty string.
            SnapshotManager.logPushToken(Repository.accessToken.value ?: "", token)
            // Nothing is sent when App holds no instance.
            App.cleverTapInstance?.pushFcmRegistrationId(token, true)
        })
}

/**
 * Creates a temporary JPEG file in the app's external pictures directory to be used for storing photos.
 */
fun createImageFile(): File? {
    var imageFile: File? = null
    // Names look like JPEG_<date>_<time>_<random>.jpg, and createTempFile adds the random part so
    // two calls in the same second do not collide.
    val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val externalFilesDirs = ContextCompat.getExternalFilesDirs(App.context, Environment.DIRECTORY_PICTURES)
    try {
        // The first pictures directory is used. If there is none, or that entry is null,
        // createTempFile falls back to the system temp directory.
        val imagesDir: File? = externalFilesDirs
            .let { if(it.isNotEmpty()) it[0] else null }
        imageFile = File.createTempFile("JPEG_${timeStamp}_", ".jpg", imagesDir)
    } catch (t: Throwable) {
        showSimpleToast("Failed to create image file")
    }
    return imageFile
}


/**
 * File URIs are converted directly, content URIs are copied into a new image file, and any other
 * scheme throws.
 */
fun Uri.toFile(): File? {
    when(scheme) {
        ContentResolver.SCHEME_FILE -> return this.toFile()
        ContentResolver.SCHEME_CONTENT -> {
            // Copy the content into a new image file
            val inputStream = App.context.contentResolver.openInputStream(this)
            val file = createImageFile()
            // If either the target file or the stream is missing, the stream is closed and the
            // file, possibly null, is returned uncopied.
            if(file != null && inputStream != null) {
                val outputStream = FileOutputStream(file)
                val buffer = ByteArray(4 * 1024)
                inputStream.use { input -> outputStream.use {
                    var read: Int = 0
                    // Copies in 4 KiB chunks. read returns -1 at the end, which stops the loop,
                    // and a 0-byte read writes nothing and goes round again.
                    while (input.read(buffer).also { read = it } >= 0) {
                        outputStream.write(buffer, 0, read)
                    }
                    outputStream.flush()
                } }
            } else inputStream?.close()
            return file
        }
    }
    // Reached for any scheme other than the two above, including a null scheme.
    throw Throwable("Uri lacks 'file' or 'content' scheme: $this")
}

fun getAndroidDeviceId(): String {
    return Settings.Secure.getString(App.context.contentResolver, Settings.Secure.ANDROID_ID)
}

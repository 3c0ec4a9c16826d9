/*
 * Prepares camera photos: makes a file for the camera app to write into and builds the capture
 * intent with a FileProvider URI. It then decodes, rotates, shrinks and compresses the saved
 * image. Failures are recorded in Crashlytics, a toast is shown, and null is returned (or, for
 * resizeImage, the file is left unchanged). toBitmap relies on fixOrientation, which builds a new
 * matrix-transformed bitmap through the private rotate and flip helpers. toByteArray recycles its
 * receiver, so a bitmap must not be used after it has been converted.
 */
package com.norlelio.mall.pyramid4.utils

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norlelio.mall.pyramid4.App

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

fun File.toBitmap(): Bitmap? {
    var bitmap: Bitmap? = null
    try {
        // resize image
        val options = BitmapFactory.Options()
        // Subsampling decodes a smaller bitmap than the file's full resolution to save memory.
        options.inSampleSize = 3
        bitmap = BitmapFactory.decodeFile(this.absolutePath, options)

        // If decodeFile returned null, this call throws, which is caught below.
        bitmap = bitmap.fixOrientation(this.absolutePath)
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().log("AbsolutePath: ${this.absolutePath}")
        FirebaseCrashlytics.getInstance().recordException(t)
        showSimpleToast("Failed to convert image. Please try again.", Toast.LENGTH_LONG)
    } finally {
        // Returning from finally means a decoded but not-yet-rotated bitmap is still returned if
        // fixOrientation throws. A failed decode returns null.
        return bitmap
    }
}

fun Bitmap.toByteArray(): ByteArray? {
    var imgByteArray: ByteArray? = null
    try {
        val stream = ByteArrayOutputStream()
        this.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        imgByteArray = stream.toByteArray()
        // The receiver is recycled once compressed, so callers must not draw or reuse it. If
        // compress throws, recycling is skipped.
        this.recycle()
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().log("Failed to convert bitmap to byte array")
        FirebaseCrashlytics.getInstance().recordException(t)
        showSimpleToast("Failed to convert image. Please try again.", Toast.LENGTH_LONG)
    } finally {
        return imgByteArray
    }
}

// Applies the EXIF orientation tag of the file to the bitmap
@Throws(IOException::class)
fun Bitmap.fixOrientation(absolutePath: String): Bitmap {
    val exif = ExifInterface(absolutePath)
    return when (exif.getAttributeInt(
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.ORIENTATION_NORMAL
    )) {
        // Each transform returns a new bitmap and leaves the receiver unrecycled; unlisted tags
        // such as transpose fall to else and return the receiver unchanged.
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(90f)
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(180f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(270f)
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipImage(horizontal = true, vertical = false)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipImage(horizontal = false, vertical = true)
        else -> this
    }
}

private fun Bitmap.rotateImage(angle: Float): Bitmap {
    val matrix = Matrix()
    matrix.postRotate(angle)
    // Filtering smooths the resampled pixels; for 90 or 270 degrees the result's width and height
    // are swapped.
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

private fun Bitmap.flipImage(horizontal: Boolean, vertical: Boolean): Bitmap {
    val matrix = Matrix()
    // A scale of -1 mirrors along that axis, e.g. (-1, 1) flips left to right.
    matrix.preScale(if (horizontal) -1f else 1f, if (vertical) -1f else 1f)
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true)
}

fun createImageFile(): File? {
    // Create an image file name
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val storageDir: File? = ContextCompat.getExternalFilesDirs(
        App.context,
        Environment.DIRECTORY_PICTURES
    ).firstOrNull()

    return try {
        // createTempFile inserts a random part between prefix and suffix, so two photos taken
        // within the same second still get different names.
        File.createTempFile(
            "JPEG_${timeStamp}_", /* prefix */
            ".jpg", /* suffix */
            storageDir /* directory */
        )
    } catch (t: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(t)
        showSimpleToast("Failed to create image file")
        null
    }
}

/**
 * Overwrites the file in place at JPEG quality 75 and returns silently if decoding fails.
 */
fun resizeImage(file: File, scaleTo: Int = 1024) {
    var bitmap: Bitmap?
    BitmapFactory.Options().apply {
        inJustDecodeBounds = true
        // Reads only the dimensions; no pixels are allocated yet.
        BitmapFactory.decodeFile(file.absolutePath, this)
        val imageWidth = outWidth
        val imageHeight = outHeight
        val scaleWidth = imageWidth / scaleTo
        val scaleHeight = imageHeight / scaleTo
        // Integer division against the smaller side, e.g. 4000x3000 with 1024 gives 3 and 2, so 2.
        // Images under 1024 give 0, which the decoder treats as 1.
        val scaleFactor = minOf(scaleWidth, scaleHeight)
        this.inJustDecodeBounds = false
        this.inSampleSize = scaleFactor
        bitmap = BitmapFactory.decodeFile(file.absolutePath, this)

        if (bitmap == null) return
        FileOutputStream(file).use {
            bitmap!!.compress(Bitmap.CompressFormat.JPEG, 75, it)
            bitmap!!.recycle()
        }
    }
}

fun getCameraIntent(): Pair<Intent, Uri>? {
    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    // Ensure that there's a camera activity to handle the intent
    takePictureIntent.resolveActivity(App.context.packageManager) ?: return null

    // Create the File where the photo should go
    val photoFile: File = createImageFile() ?: return null

    // Continue only if the File was successfully created
    val photoURI: Uri = FileProvider.getUriForFile(
        App.context,
        "com.rhingle.sunway.fileprovider",
        photoFile
    )
    // The camera app writes the full-size photo to this URI rather than returning a thumbnail. The
    // URI is returned too, so the caller can read the photo after capture.
    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)

    return Pair(takePictureIntent, photoURI)
}

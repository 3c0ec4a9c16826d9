/*
 * Converts images between drawables, files, bitmaps, JPEG bytes and shared-storage URIs. A file is
 * decoded at full size and turned upright from its EXIF orientation tag by the private rotate and
 * flip helpers. It is then scaled to a given width, with the height kept in proportion, using the
 * same math as resizeBitmap. toBitmap and toByteArray catch any throwable, show a long toast and
 * return null instead of throwing. getImageUri writes into the device's Pictures collection
 * through the content resolver of App.context.
 */
package com.norlelio.mall.sunway.utils

import android.content.Context
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.exifinterface.media.ExifInterface

import com.norlelio.mall.sunway.App

import java.io.ByteArrayOutputStream
import java.io.File

import kotlin.math.roundToInt

/**
 * Draws the drawable at its intrinsic size into a new ARGB_8888 bitmap; a drawable without an
 * intrinsic size reports -1, which Bitmap.createBitmap rejects.
 */
fun getBitmapFromImage(context: Context, drawable: Int): Bitmap {
    val db = ContextCompat.getDrawable(context, drawable)
    val canvas = Canvas()
    val bitmap = Bitmap.createBitmap(
        db!!.intrinsicWidth,
        db.intrinsicHeight,
        Bitmap.Config.ARGB_8888
    )
    canvas.setBitmap(bitmap)
    db.setBounds(0, 0, canvas.width, canvas.height)
    db.draw(canvas)
    return bitmap
}

fun Bitmap.getImageUri(): Uri? {
    val resolver = App.context.contentResolver
    val imageName = "IMG_${System.currentTimeMillis()}.jpg"
    val outputStream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.JPEG, 70, outputStream)

    // From Q on, the row is inserted with IS_PENDING set to 1 so other apps cannot see it until
    // the JPEG is written, then the flag is cleared; the inserted URI, or null if the insert
    // failed, is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentValues = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, imageName)
            put(MediaStore.Images.Media.MIME_TYPE, "image/jpg")
            put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        uri?.let {
            resolver.openOutputStream(it)?.use { stream ->
                compress(Bitmap.CompressFormat.JPEG, 70, stream)
            }
        }

        contentValues.clear()
        contentValues.put(MediaStore.Images.Media.IS_PENDING, 0)
        uri?.also { resolver.update(it, contentValues, null, null) }
    } else {
        // Below Q, insertImage compresses the bitmap itself and returns a URI string, or null on
        // failure.
        val path = MediaStore.Images.Media.insertImage(resolver, this, imageName, null)
        path?.let { Uri.parse(it) }
    }
}

fun File.toBitmap(
    targetWidth: Int
): Bitmap? {
    return try {
        val options = BitmapFactory.Options()
        // A sample size of 1 decodes at full resolution.
        options.inSampleSize = 1

        // An unreadable file makes decodeFile yield null, which fails the non-null receiver check
        // and is caught below.
        val path = BitmapFactory.decodeFile(
            absolutePath,
            options
        ).fixOrientation(absolutePath)

        Bitmap.createScaledBitmap(
            path,
            targetWidth,
            (targetWidth / (path.width.toFloat() / path.height.toFloat())).roundToInt(),
            false
        )
    } catch (throwable: Throwable) {
        showSimpleToast(
            "Failed to convert image. Please try again.",
            Toast.LENGTH_LONG
        )
        return null
    }
}

fun Bitmap.toByteArray(): ByteArray? {
    return try {
        val byteArrayOutputStream = ByteArrayOutputStream()

        compress(
            Bitmap.CompressFormat.JPEG,
            100,
            byteArrayOutputStream
        )

        // The receiver is recycled once its bytes are taken, so callers must not draw or reuse it
        // afterwards.
        byteArrayOutputStream.toByteArray().also {
            recycle()
        }
    } catch (throwable: Throwable) {
        showSimpleToast(
            "Failed to convert image. Please try again.",
            Toast.LENGTH_LONG
        )
        return null
    }
}

fun Bitmap.fixOrientation(
    absolutePath: String
): Bitmap {
    val orientation = ExifInterface(absolutePath)
        .getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_NORMAL
        )

    // Orientations not listed, such as transpose and transverse, return the bitmap unchanged.
    return when (orientation) {
        ExifInterface.ORIENTATION_NORMAL -> this
        ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> flipImage(
            horizontal = true,
            vertical = false
        )
        ExifInterface.ORIENTATION_ROTATE_180 -> rotateImage(180f)
        ExifInterface.ORIENTATION_FLIP_VERTICAL -> flipImage(
            horizontal = false,
            vertical = true
        )
        ExifInterface.ORIENTATION_ROTATE_90 -> rotateImage(90f)
        ExifInterface.ORIENTATION_ROTATE_270 -> rotateImage(270f)
        else -> this
    }
}

private fun Bitmap.rotateImage(
    degree: Float
): Bitmap {
    return Matrix().let {
        it.postRotate(degree)

        // With a 90 or 270 degree matrix, the resulting bitmap has its width and height swapped.
        Bitmap.createBitmap(
            this,
            0,
            0,
            width,
            height,
            it,
            true
        )
    }
}

private fun Bitmap.flipImage(
    horizontal: Boolean,
    vertical: Boolean
): Bitmap {
    return Matrix().let {
        // A -1 scale mirrors around the origin; createBitmap shifts the mapped bounds back to
        // start at zero, so no translate is needed.
        it.preScale(
            if (horizontal) -1f else 1f,
            if (vertical) -1f else 1f
        )

        Bitmap.createBitmap(
            this,
            0,
            0,
            width,
            height,
            it,
            true
        )
    }
}

/**
 * Same proportional height as toBitmap; the input bitmap is left as it is.
 */
fun resizeBitmap(bitmap: Bitmap, targetWidth: Int): Bitmap {
    val resizedBitmap = Bitmap.createScaledBitmap(
        bitmap,
        targetWidth,
        (targetWidth / (bitmap.width.toFloat() / bitmap.height.toFloat())).roundToInt(),
        false
    )

    return resizedBitmap
}

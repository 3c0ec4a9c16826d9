package com.norlelio.mall.pyramid4.utils

import android.content.ContentResolver
import android.net.Uri

import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.net.toFile
import androidx.fragment.app.Fragment

import com.norlelio.mall.pyramid4.App

import java.io.File

// Convert a [File] from an Uri Schema, only equipped with `file` and `content` Schemas
fun Uri.toFile(): File? {
    return when (scheme) {
        // Resolves to the imported androidx toFile, since explicit imports take priority over
        // same-package declarations.
        ContentResolver.SCHEME_FILE -> toFile()
        ContentResolver.SCHEME_CONTENT -> {
            // If the resolver returns no stream, the created file is returned empty.
            val input = App.context.contentResolver.openInputStream(this)
            (createImageFile() ?: run { input?.close(); null })?.also { storage ->
                input?.use { stream ->
                    storage.outputStream().use { stream.copyTo(it, 4096) }
                }
            }
        }
        else -> throw Throwable("Uri lacks 'file' or 'content' scheme: $this")
    }
}

// Open the corresponding url in a Custom Tab
fun Fragment.launchURL(url: String) {
    val uri = Uri.parse(getValidUrl(url))
    launchURL(uri)
}

// Open the corresponding url in a Custom Tab
fun Fragment.launchURL(url: Uri) {
    // Does nothing when the fragment has no activity.
    activity?.let {
        val intent = CustomTabsIntent.Builder().build()
        intent.launchUrl(it, url)
    }
}

// Validate an incomplete URL and convert it to correct
fun getValidUrl(url: String): String {
    return if (url.startsWith("http://") || url.startsWith("https://")) url
    else "https://$url"
}

val Uri?.isValid: Boolean
    get() = this != null && !path.isNullOrEmpty() && isAbsolute

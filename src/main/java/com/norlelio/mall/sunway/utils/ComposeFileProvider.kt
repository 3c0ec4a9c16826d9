/*
 * Creates an empty JPEG temp file under cache/images on each call and returns a content URI for it
 * through this FileProvider.
 */
package com.norlelio.mall.sunway.utils

import android.content.Context
import android.net.Uri

import androidx.core.content.FileProvider

import com.norlelio.mall.sunway.R

import java.io.File

class ComposeFileProvider: FileProvider(R.xml.file_paths) {
    companion object {
        fun getImageUri(context: Context): Uri {
            val directory = File(context.cacheDir, "images")
            directory.mkdirs()
            val file = File.createTempFile(
                "selected_image_",
                ".jpg",
                directory
            )

            // getUriForFile fails unless this authority and the cache path are declared for the
            // provider.
            val authority = context.packageName + ".provider"
            return getUriForFile(
                context,
                authority,
                file
            )
        }
    }
}

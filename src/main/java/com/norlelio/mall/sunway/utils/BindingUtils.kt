package com.norlelio.mall.sunway.utils

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.signature.ObjectKey

/**
 * Binding adapters for loading images with Glide.
 */

// The signature changes every four hours, so cached images are refreshed.
fun getRequestOptions(): RequestOptions {
    // Integer division by 14,400,000 ms gives one key for every load within a four-hour window, so
    // cached images are reused until the window rolls over.
    val options = RequestOptions()
        .signature(
            ObjectKey(
                System.currentTimeMillis() / (4 * 60 * 60 * 1000)
            )
        )

    return options
}

@BindingAdapter("loadImage")
fun ImageView.loadImage(item: String?) {
    Glide.with(this)
        .load(item ?: "")
        .apply(getRequestOptions())
        .into(this)
}

@BindingAdapter("loadImage")
fun ImageView.loadImage(res: Int?) {
    Glide.with(this)
        .load(res ?: "")
        .apply(getRequestOptions())
        .into(this)
}

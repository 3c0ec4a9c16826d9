/*
 * Data binding adapters that let layouts bind images, dates, distances and web content by
 * attribute name. Most image adapters load through Glide with the shared requestOptions and turn a
 * null source into an empty string. Date adapters format with English names and show empty text
 * for null, while setDistance shows fixed fallback text. Overloads share one attribute name, and
 * binding picks the one that matches the bound value's type.
 */
package com.norlelio.mall.pyramid4.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.format.DateUtils
import android.util.Base64
import android.widget.ImageView
import android.widget.TextView
import android.webkit.WebView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.bumptech.glide.signature.ObjectKey
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * This is a getter, so each access builds new options. The signature key is the time in ms divided
 * by 14,400,000, which is four hours. Loads within the same four-hour slot share a key and reuse
 * Glide's cache, and crossing a slot boundary changes the key and forces a fresh fetch.
 */
val requestOptions
    get() = RequestOptions()
            .placeholder(getLoadingAnimation())
            .signature(ObjectKey(System.currentTimeMillis() / (4 * 1000 * 60 * 60)))

@BindingAdapter("loadImage")
fun ImageView.loadImage(item: String?) {
    Glide.with(this)
            .load(item ?: "")
            .apply(requestOptions)
            .into(this)
}

@BindingAdapter("loadImage")
fun ImageView.loadImage(bitmap: Bitmap?) {
    Glide.with(this)
            .load(bitmap ?: "")
            .apply(requestOptions)
            .into(this)
}

@BindingAdapter("loadImage")
fun ImageView.loadImage(@DrawableRes res: Int?) {
    Glide.with(this)
            .load(res ?: "")
            .apply(requestOptions)
            .into(this)
}

// Sets the view's height to the loaded bitmap's height
@BindingAdapter("setDynamicImage")
fun ImageView.setDynamicImage(string: String?){
    // Captured because inside the anonymous target, this refers to the target, not the view.
    var imageView = this
    // This skips requestOptions, so it has no time-based signature and no automatic placeholder.
    // onStart sets the loading animation by hand instead.
    Glide.with(this).asBitmap().load(string).into(object : CustomTarget<Bitmap>(){
        override fun onStart() {
            imageView.setImageDrawable(getLoadingAnimation())
        }

        override fun onLoadCleared(placeholder: Drawable?) {

        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            // Height is in pixels, so a 600 px tall bitmap makes the view 600 px tall. Reassigning
            // layoutParams is what triggers a new layout, and the view must already have params
            // from its parent.
            imageView.layoutParams = imageView.layoutParams.apply { height = resource.height }
            imageView.setImageBitmap(resource)
        }
    })
}

@BindingAdapter("loadFitImage")
fun ImageView.loadFitImage(item: String?) {
    Glide.with(this)
            .load(item ?: "")
            .centerCrop()
            .apply(requestOptions)
            .into(this)
}

@BindingAdapter("loadFitImage")
fun ImageView.loadFitImage(item: Uri?) {
    Glide.with(this)
            .load(item ?: "")
            .centerCrop()
            .apply(requestOptions)
            .into(this)
}

@BindingAdapter("loadFitImage")
fun ImageView.loadFitImage(bitmap: Bitmap?) {
    Glide.with(this)
            .load(bitmap ?: "")
            .centerCrop()
            .apply(requestOptions)
            .into(this)
}

@BindingAdapter("setDate")
fun TextView.setDate(item: Date?) {
    text = item?.run {
        // Day of month is zero-padded and the month abbreviated, so day 5 of the third month shows
        // as "05 Mar" followed by the four-digit year.
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(item)
    }.orEmpty()
}

@BindingAdapter("setDate")
fun TextView.setDate(item: Long?) {
    text = item?.run {
        // The Long is read as epoch milliseconds.
        SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(
                Date(item)
        )
    }.orEmpty()
}

@BindingAdapter("setSlashDate")
fun TextView.setSlashDate(item: Date?) {
    text = item?.run {
        SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(item)
    }.orEmpty()
}

@BindingAdapter("setRelativeDate")
fun TextView.setRelativeDate(item: Long?) {
    text = item?.run {
        // Compares the epoch-ms value with the current time, giving text such as "3 hours ago" or
        // "In 2 days".
        DateUtils.getRelativeTimeSpanString(item)
    } ?: ""
}

@BindingAdapter("setTime")
fun TextView.setTime(item: Date?) {
    val formatter = SimpleDateFormat("h:mm a", Locale.ENGLISH)
    text = item?.run {
        formatter.format(item)
    }.orEmpty()
}

@BindingAdapter("setDateTime")
fun TextView.setDateTime(item: Date?) {
    val formatter = SimpleDateFormat("dd MMM yyy, hh:mm:ss aaa", Locale.ENGLISH)
    text = item?.run {
        formatter.format(item)
    }.orEmpty()
}

@BindingAdapter("setDateDayTime")
fun TextView.setDateDayTime(item: Date?) {
    val formatter = SimpleDateFormat("EEE, MMM d, hh:mma", Locale.ENGLISH)
    // No space before the marker, so 9:05 in the evening shows as "09:05PM".
    text = item?.run {
        formatter.format(item)
    }.orEmpty()
}

@BindingAdapter("setStartDate")
fun TextView.setStartDate(item: Date?) {
    val formatter = SimpleDateFormat("dd MMM", Locale.ENGLISH)
    text = item?.run {
        formatter.format(item)
    }.orEmpty()
}

@BindingAdapter("setEndDate")
fun TextView.setEndDate(item: Date?) {
    // Full month name with an unpadded day, as in "Until 7 March".
    val formatter = SimpleDateFormat("d MMMM", Locale.ENGLISH)
    val formattedDate = item?.run { formatter.format(item) }
    text = formattedDate?.run { "Until $this" }.orEmpty()
}


@BindingAdapter("setExpiryDate")
fun TextView.setExpiryDate(item: Date?) {
    val formatter = SimpleDateFormat("d MMMM", Locale.ENGLISH)
    val formattedDate = item?.run { formatter.format(item) }
    text = formattedDate?.run { "Expires $this" }.orEmpty()
}



/**
 * Both attributes must be set in the layout for this adapter to apply. A null side is left blank,
 * so two nulls show " - ".
 */
@BindingAdapter("setStartDate", "setEndDate")
fun TextView.setStartEndDate(startDate: Date?, endDate: Date?) {
    val formatter = SimpleDateFormat("d MMMM", Locale.ENGLISH)
    text = startDate?.run { formatter.format(startDate) }.orEmpty() +
            " - " +
            endDate?.run { formatter.format(endDate) }.orEmpty()
}

@BindingAdapter("setDistance")
fun TextView.setDistance(item: Float?) {
    // A null distance shows fallback text instead of the empty text the date adapters use.
    text = item?.run {
        "${item.toDouble().round(2)} km away"
    } ?: "Distance Unavailable"
}

@BindingAdapter("loadData")
fun WebView.loadData(data: String?) {
    settings.javaScriptEnabled = true
    // Encodes the UTF-8 bytes as Base64. Passing "base64" to loadData makes WebView decode them,
    // so characters such as # and % in the HTML are not read as URL syntax.
    val encodedData: String = Base64.encodeToString(data.orEmpty().toByteArray(), Base64.NO_PADDING)
    loadData(encodedData, "text/html", "base64")

}
@BindingAdapter("loadURL")
fun WebView.loadURL(url: String?) {
    // Unlike loadData, this leaves the WebView's JavaScript setting as it already is.
    loadUrl( url ?: "")
}

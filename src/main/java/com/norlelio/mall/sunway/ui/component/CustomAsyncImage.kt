/*
 * Shows a remote image through Coil and, when zoom is enabled, opens a zoomable viewer in a dialog
 * on tap. The URL, which becomes an empty string when model is null, feeds both the Coil request
 * and the dialog. A remembered flag controls whether the dialog is shown: a tap sets it, and
 * dismissing or pressing close clears it.
 */
package com.norlelio.mall.sunway.ui.component

import android.util.Log
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.window.Dialog
import coil.compose.AsyncImage
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import com.norlelio.mall.sunway.R
import com.norlelio.mall.sunway.screen.general.ZoomableImageDialog
import kotlinx.coroutines.Dispatchers

@Composable
fun CustomAsyncImage(
    modifier: Modifier = Modifier,
    model: String? = "",
    contentDescription: String? = "Image",
    colorFilter: ColorFilter? = null,
    contentScale: ContentScale = ContentScale.Crop,
    isZoomable: Boolean = false
) {
    // Remembered so the dialog stays open across recompositions until one of the close paths
    // resets it.
    val isZoomableImageDialog = remember { mutableStateOf(false) }

    val imageUrl = model ?: ""
    val context = LocalContext.current
    val ic_sunway_malls = R.drawable.ic_sunway_malls
    // The URL string is also the disk cache key, so loads of the same URL share one cached entry.
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .crossfade(true)
        .listener(object : ImageRequest.Listener {
            // Failures are only logged at verbose level, and the request sets no error drawable.
            override fun onError(request: ImageRequest, result: ErrorResult) {
                super.onError(request, result)
                Log.v("CustomAsyncImage", "onImageLoadError: ${result.throwable}")
            }
        })
        .placeholder(R.drawable.ic_placeholder)
        .dispatcher(Dispatchers.IO)
        .diskCacheKey(imageUrl)
        .diskCachePolicy(CachePolicy.ENABLED)
        .build()

    // Define the clickable modifier for zooming
    val boxModifier = if (isZoomable) {
        // The click handler sits on the wrapping Box, while the caller's modifier goes to the
        // image itself.
        Modifier
            .clickable {
                isZoomableImageDialog.value = true
            } // Clickable modifier applied here
    } else {
        Modifier // No clickable modifier if not zoomable
    }
    Box(
        modifier = boxModifier
    ) {
        AsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            contentScale = contentScale,
            colorFilter = colorFilter
        )
    }

    if (isZoomableImageDialog.value) {
        Dialog(
            onDismissRequest = { isZoomableImageDialog.value = false },

            ) {
            ZoomableImageDialog(imageUrl, onClickClose = { isZoomableImageDialog.value = false })
        }
    }
}

@Preview
@Composable
fun CustomAsyncImagePreview() {


    // Runs with the defaults, so the URL is empty and zoom is off.
    CustomAsyncImage()
}

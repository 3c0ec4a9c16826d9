/*
 * Builds a factory lambda from Context to WebView. Each call creates a new full-size WebView with
 * JavaScript enabled and a resource background colour, and it immediately loads the terms page.
 */
package com.norlelio.mall.sunway.screen.signup

import android.content.Context
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.norlelio.mall.sunway.R

internal object SignUpTnCWebView {
    operator fun invoke(): (Context) -> WebView =
        {
            WebView(it).apply {
                alpha = 0.99f
                settings.javaScriptEnabled = true
                setBackgroundColor(resources.getColor(R.color.barley))
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                // A plain WebViewClient keeps link navigation inside this WebView.
                webViewClient = WebViewClient()
                loadUrl("https://terms.example/mall-terms/")
            }
        }
}

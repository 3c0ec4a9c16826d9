/*
 * Carries the content, whether it is a URL, and an optional title for WebViewFragment, built
 * directly or restored from a Bundle.
 */
package com.norlelio.mall.pyramid4.general

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class WebViewArgs : BaseArgs {
  var data: String? = null
  var isUrl: Boolean? = null
  var title: String? = null

  constructor(data: String, isUrl: Boolean, title: String? = null) : super() {
    this.data = data
    this.isUrl = isUrl
    this.title = title
  }
  
  constructor(bundle: Bundle) : super() {
    fromBundle(bundle)
  }
}

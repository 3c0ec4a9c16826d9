/*
 * Carries a screen title, given directly or read from a Bundle.
 */
package com.norlelio.mall.pyramid4.general

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

class ComingSoonArgs : BaseArgs {
  lateinit var title: String

  constructor(title: String) {
    this.title = title
  }

  constructor(bundle: Bundle?) {
    // A null bundle skips fromBundle and leaves title unset.
    bundle?.let { fromBundle(bundle) }
  }
}

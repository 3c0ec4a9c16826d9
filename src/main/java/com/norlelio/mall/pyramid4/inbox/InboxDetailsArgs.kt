/*
 * Carries one inbox message id, built directly or from a Bundle.
 */
package com.norlelio.mall.pyramid4.inbox

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs

class InboxDetailsArgs : BaseArgs {
    lateinit var messageId: String

    constructor(messageId: String) : super() {
        this.messageId = messageId
    }

    /**
     * A null bundle leaves messageId unset, so reading it later throws.
     */
    constructor(bundle: Bundle?) : super() {
        if (bundle != null) {
            fromBundle(bundle)
        }
    }
}

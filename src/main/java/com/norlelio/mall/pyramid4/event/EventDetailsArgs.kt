/*
 * Holds the id of the event to show, set directly or from a Bundle; reading eventId before it is
 * set throws.
 */
package com.norlelio.mall.pyramid4.event

import android.os.Bundle
import com.norlelio.mall.pyramid4.tools.BaseArgs
import kotlin.properties.Delegates

class EventDetailsArgs : BaseArgs {
    constructor(bundle: Bundle?) {
        bundle?.let { fromBundle(it) }
    }

    constructor(eventId: Int) {
        this.eventId = eventId
    }

    var eventId: Int by Delegates.notNull()
}

/*
 * Carries the activity id for the details screen, built either from a Bundle through fromBundle or
 * directly from an id.
 */
package com.norlelio.mall.pyramid4.activity

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

class ActivityDetailsArgs: BaseArgs {

    var activityId: Int by Delegates.notNull()

    constructor(bundle: Bundle?) {
        bundle?.let { fromBundle(it) }
    }

    constructor(activityId: Int) {
        this.activityId = activityId
    }

}

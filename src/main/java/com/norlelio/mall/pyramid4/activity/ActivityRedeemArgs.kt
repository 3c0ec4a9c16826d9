/*
 * Carries the activity id and an optional task id to the redeem screen, either set directly or
 * read back from a Bundle through BaseArgs.
 */
package com.norlelio.mall.pyramid4.activity

import android.os.Bundle

import com.norlelio.mall.pyramid4.tools.BaseArgs

import kotlin.properties.Delegates

class ActivityRedeemArgs : BaseArgs {
    /**
     * Reading this before it is set, as after a null bundle, throws IllegalStateException.
     */
    var activityId: Int by Delegates.notNull()
    var taskId: Int? = null

    constructor(activityId: Int, taskId: Int? = null) {
        this.activityId = activityId
        this.taskId = taskId
    }

    constructor(bundle: Bundle?) {
        if (bundle != null) {
            fromBundle(bundle)
        }
    }
}

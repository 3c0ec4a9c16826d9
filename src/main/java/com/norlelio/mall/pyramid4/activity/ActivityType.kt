/*
 * Selects which redemption the success screen describes: a whole activity or a single task.
 */
package com.norlelio.mall.pyramid4.activity

enum class ActivityType {
    Activity,
    Task
}

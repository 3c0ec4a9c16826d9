/*
 * Pick the first task flagged recent; `== true` treats a null flag as false, and null is returned
 * when none match.
 */
package com.norlelio.mall.sunway.data.manager_cms.models

import com.melviren.sunwaymalls.models.JourneyTaskDonesStatus

fun JourneyTaskDonesStatus.getCompletedTaskId(): Int? {
    val status = this.tasks.firstOrNull { it.recent == true }
    return status?.task
}

fun JourneyTaskDonesStatus.getCompletedTaskTitle(): String? {
    val status = this.tasks.firstOrNull { it.recent == true }
    return status?.taskTitle
}

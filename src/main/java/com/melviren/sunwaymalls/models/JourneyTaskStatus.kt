/*
 * One task in a journey-progress response: its number and title, with done and recent flags that
 * default to false.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json
import java.io.Serializable

data class JourneyTaskStatus (

	@Json(name= "task")
	val task: Int,
	@Json(name= "task_title")
	val taskTitle: String,
	@Json(name= "done")
	val done: Boolean? = false,
	@Json(name= "recent")
	val recent: Boolean? = false

) : Serializable {
  companion object {
    private const val serialVersionUID: Long = 123
  }
}

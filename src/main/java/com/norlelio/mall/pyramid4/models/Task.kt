/*
 * Task record; numDone is declared in the body, so equals, copy and toString ignore it.
 */
package com.norlelio.mall.pyramid4.models

data class Task(
    val id: Int,
    val title: String,
    val position: Int) {
    var numDone = 0
}

/*
 * Models a result as either Success, with optional title and message, or Failure, which adds
 * optional response and error codes; all fields default to null.
 */
package com.norlelio.mall.sunway.data

sealed class Outcome {
    data class Success(
        val title: String? = null,
        val message: String? = null
    ) : Outcome()

    data class Failure(
        val title: String? = null,
        val message: String? = null,
        val responseCode: Int? = null,
        val errorCode: String? = null
    ) : Outcome()

    fun isSuccess(): Boolean = this is Success
    fun isFailure(): Boolean = this is Failure
}

/*
 * Models an operation result as Success, with an optional message, or Failure, with an optional
 * message, response code and error code.
 */
package com.norlelio.mall.pyramid4.models

sealed class Outcome {
    data class Success(
        val message: String? = null
    ) : Outcome()
    data class Failure(
        val message: String? = null,
        val responseCode: Int? = null,
        val errorCode: Int? = null
    ) : Outcome()

    val isSuccess get() = this is Success
    val isFailure get() = this is Failure
}

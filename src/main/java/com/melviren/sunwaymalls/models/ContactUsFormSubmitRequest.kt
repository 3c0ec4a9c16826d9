/*
 * Request body for submitting the contact-us form: name, email, phone, message and a SubjectEnum
 * subject are required, and mall defaults to an empty string.
 */
package com.melviren.sunwaymalls.models

import com.squareup.moshi.Json

data class ContactUsFormSubmitRequest(
	@Json(name = "name") val name: String,
	@Json(name = "email") val email: String,
	@Json(name = "phone") val phone: String,
	@Json(name = "message") val message: String,
	@Json(name = "subject") val subject: SubjectEnum,
	@Json(name = "mall") val mall: String? = ""
) : java.io.Serializable {
	companion object {
		private const val serialVersionUID: Long = 123
	}
}

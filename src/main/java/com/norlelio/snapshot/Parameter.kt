package com.norlelio.snapshot

import kotlinx.serialization.Serializable

/**
 * The JSON body of one telemetry log; each log method sets only the fields it needs.
 */
@Serializable
class Parameter {
    var request_name: String? = null
    var response_tag: String? = null
    var request_url: String? = null
    var request_param: String? = null
    var response_code: String? = null
    var response_content: String? = null
}

/*
 * Carries a nullable access token and member id, both reassignable.
 */
package com.norlelio.mall.pyramid4.models

data class Authenticate (
    var accessToken: String?,
    var memberId: String?
)

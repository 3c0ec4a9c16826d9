/*
 * Log kinds, each paired with its raw string name.
 */
package com.norlelio.snapshot

enum class Tag(val rawValue: String) {
    AppLaunch("AppLaunch"),
    Login("Login"),
    PushToken("PushToken"),
    Error("Error")
}

package com.gallaza.gallazaSdk.api.response

/**
 * How face authentication ended; EXIT when the user left it.
 */
enum class FaceAuthenticationStatus {
    SUCCESS,
    FAILED,
    EXIT
}

package com.gallaza.gallazaSdk.idenfycore.networking

/** Where a request or step stands: still running, answered, or failed. */
enum class Status {
    SUCCESS,
    ERROR,
    LOADING,
}

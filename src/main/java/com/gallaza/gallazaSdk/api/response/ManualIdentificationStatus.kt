package com.gallaza.gallazaSdk.api.response

/**
 * The manual review's verdict as the host app sees it; INACTIVE when no manual review takes place.
 */
enum class ManualIdentificationStatus {
    WAITING,
    APPROVED,
    FAILED,
    INACTIVE
}

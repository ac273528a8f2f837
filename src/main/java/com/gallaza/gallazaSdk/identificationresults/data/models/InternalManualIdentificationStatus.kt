package com.gallaza.gallazaSdk.identificationresults.data.models

/**
 * The manual review's state inside the SDK. SUSPECTED is reported to the host app as FAILED with
 * the suspicion flag set.
 */
enum class InternalManualIdentificationStatus {
    WAITING,
    APPROVED,
    FAILED,
    INACTIVE,
    SUSPECTED
}

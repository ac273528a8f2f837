package com.gallaza.gallazaSdk.api.response

/**
 * The automatic check's verdict. UNVERIFIED until the check has given one.
 */
enum class AutoIdentificationStatus {
    APPROVED,
    FAILED,
    UNVERIFIED
}

package com.gallaza.gallazaSdk.navigation.domain.models

/**
 * Three NFC options: reading, a trusted-service path, or NFC off.
 */
enum class NFCOptionalFlowType {
    NFC_READING,
    TRUSTED_SERVICE,
    NFC_OFF
}

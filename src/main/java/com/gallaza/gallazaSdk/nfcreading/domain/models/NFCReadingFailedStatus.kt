/*
 * Names three NFC failure kinds, each with its raw string.
 */
package com.gallaza.gallazaSdk.nfcreading.domain.models

internal enum class NFCReadingFailedStatus(val rawValue: String) {
    ReadingFailed("NFC_FAILED"),
    Timeout("NFC_TIMEOUT"),
    InitFailed("NFC_INIT_FAILED"),
}

/*
 * Reading stages: awaiting a key, starting, then finished, error or mismatch.
 */
package com.gallaza.gallazaSdk.nfcreading.domain.models

enum class NFCReadingStatus {
    LoadingForKey,

    KeyHasBeenReceived,
    KeyCouldNotBeReceived,

    NFCReadingStarted,

    NFCReadingFinished,
    NFCReadingError,
    NFCReadingMissMatch,
}

/*
 * Ties each key-values status to its raw string form.
 */
package com.gallaza.gallazaSdk.nfcreading.domain.models

enum class NFCKeyValuesResponseStatus(val rawValue: String) {
    Finished("FINISHED"),
    Processing("PROCESSING"),
    CannotAnalise("CAN_NOT_ANALYSE")
}

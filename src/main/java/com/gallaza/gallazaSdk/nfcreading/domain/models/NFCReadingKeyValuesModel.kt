/*
 * Key-values result: status, document number, expiry date and birth date, all nullable.
 */
package com.gallaza.gallazaSdk.nfcreading.domain.models

data class NFCReadingKeyValuesModel(
    val status: NFCKeyValuesResponseStatus?,
    val documentNumber: String?,
    val expiryDate: String?,
    val dateOfBirth: String?,
)

/*
 * Moshi-mapped status text plus a string-to-string map; either stays null when absent.
 */
package com.gallaza.gallazaSdk.nfcreading.data.models

import androidx.annotation.Keep
import com.squareup.moshi.Json

@Keep
internal class NFCReadingKeyValuesModelDTO(
    @field:Json(name = "status") val status: String? = null,
    @field:Json(name = "keyValues") val keyValues: Map<String, String>? = null
)

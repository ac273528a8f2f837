package com.gallaza.gallazaSdk.providerselection.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The body of /identification/submit-urjanet-mfa: the user's answer (input) to the MFA field the
 * provider asked for, tied to the pending MFA request by its requestId.
 */
@Keep
class MFASubmissionModel(
    @field:Json(name = "authToken") val authToken: String? = null,
    @field:Json(name = "input") val input: String? = null,
    @field:Json(name = "field") val field: String? = null,
    @field:Json(name = "requestId") val requestId: String? = null,
)

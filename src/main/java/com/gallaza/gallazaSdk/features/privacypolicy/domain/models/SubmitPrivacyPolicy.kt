package com.gallaza.gallazaSdk.features.privacypolicy.domain.models

import com.squareup.moshi.Json
import androidx.annotation.Keep

/** The body of /identification/submit-privacy-policy: the user's answer to the partner's policy. */
@Keep
class SubmitPrivacyPolicy(
    @field:Json(name = "accepted") var accepted: Boolean = true,
)

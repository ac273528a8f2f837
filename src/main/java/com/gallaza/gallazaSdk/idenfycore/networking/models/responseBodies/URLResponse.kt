package com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies

import com.squareup.moshi.Json
import androidx.annotation.Keep

/** The identification/get/redirect-url answer: where the partner wants the user sent; may be null. */
@Keep
class URLResponse(
    @field:Json(name = "redirectUrl") var redirectUrl: String? = null,
)

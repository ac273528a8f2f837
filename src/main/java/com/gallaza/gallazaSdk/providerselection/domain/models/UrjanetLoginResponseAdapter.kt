package com.gallaza.gallazaSdk.providerselection.domain.models

import app.codec.MfaChallengeMapper
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson

/**
 * Moshi's adapter for the sealed UrjanetLoginResponse (identification/login-urjanet): the answer is
 * an UrjanetMFAResponse; a success without a challenge is UrjanetLoggedIn, anything else the
 * challenge it names (MfaChallengeMapper).
 */
class UrjanetLoginResponseAdapter {
    @FromJson
    fun fromJson(response: UrjanetMFAResponse): UrjanetLoginResponse =
        if (response.success == true && response.challenge == null) UrjanetLoggedIn
        else MfaChallengeMapper.toRequired(response)

    @ToJson
    fun toJson(response: UrjanetLoginResponse): UrjanetMFAResponse = when (response) {
        is UrjanetMFARequired -> response.method
        else -> UrjanetMFAResponse(success = true)
    }
}

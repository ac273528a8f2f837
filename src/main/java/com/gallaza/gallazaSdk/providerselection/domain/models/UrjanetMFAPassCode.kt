/*
 * MFA result with only the response; equality falls back to response identity.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

data class UrjanetMFAPassCode(
    override val method: UrjanetMFAResponse
) : UrjanetMFARequired(method)

/*
 * MFA result with the response, optional code receiving options and a known option.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

data class UrjanetMFAOneTimeCode(
    override val method: UrjanetMFAResponse,
    val codeReceivingOptions: List<String>?,
    val knownCodeOption: String?
) : UrjanetMFARequired(method)

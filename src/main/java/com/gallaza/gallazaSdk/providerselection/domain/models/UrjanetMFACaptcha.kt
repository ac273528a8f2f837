/*
 * MFA result holding the response plus an optional captcha image string.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

data class UrjanetMFACaptcha(
    override val method: UrjanetMFAResponse,
    val captchaImage: String?
) : UrjanetMFARequired(method)

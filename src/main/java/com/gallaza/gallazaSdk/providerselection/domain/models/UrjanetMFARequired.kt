/*
 * Abstract base for MFA results; each subclass overrides method with its response.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

abstract class UrjanetMFARequired(open val method: UrjanetMFAResponse) :
    UrjanetLoginResponse()

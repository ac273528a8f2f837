/*
 * MFA result wrapping only the response; it adds no fields of its own.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

data class UrjanetMFAError(override val method: UrjanetMFAResponse) :
    UrjanetMFARequired(method)

/*
 * Equality here compares the response by reference, since UrjanetMFAResponse is not a data class.
 */
package com.gallaza.gallazaSdk.providerselection.domain.models

data class UrjanetMFANotification(override val method: UrjanetMFAResponse) :
    UrjanetMFARequired(method)

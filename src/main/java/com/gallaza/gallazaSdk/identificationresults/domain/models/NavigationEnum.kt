/*
 * Names three internal outcomes that a navigation decision can take.
 */
package com.gallaza.gallazaSdk.identificationresults.domain.models

internal enum class NavigationEnum {
    SESSION_EXPIRED,
    TOO_MANY_ATTEMPTS,
    ERROR
}

/*
 * An internal two-value flag that records whether the issuing-country step was skipped.
 */
package com.gallaza.gallazaSdk.api.models

internal enum class IssuingCountrySkippedEnum {
    IssuingCountrySkipped,
    IssuingCountryNotSkipped
}

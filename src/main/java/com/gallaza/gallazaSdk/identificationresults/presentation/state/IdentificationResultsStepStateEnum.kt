/*
 * Enumerates three internal step states: loading, error and success.
 */
package com.gallaza.gallazaSdk.identificationresults.presentation.state

internal enum class IdentificationResultsStepStateEnum {
    LOADING,
    ERROR,
    SUCCESS
}

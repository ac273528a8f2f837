package com.gallaza.gallazaSdk.identificationresults.presentation.state

import resultsui.IdentificationResultsUIData

/**
 * The type parameter is a plain generic name, not a class reference; all three states hold the
 * same data type, so only the subclass tells them apart.
 */
sealed class IdentificationResultsUIViewModelState<IdentificationResultsUIViewModel> {
    data class InProgress<T>(val data: IdentificationResultsUIData) : IdentificationResultsUIViewModelState<T>()

    data class UploadsFinished<T>(val data: IdentificationResultsUIData) : IdentificationResultsUIViewModelState<T>()

    data class Reset<T>(val data: IdentificationResultsUIData) : IdentificationResultsUIViewModelState<T>()
}

/*
 * Wraps a ResultsState in one of three states, labelled in progress, uploads finished or reset.
 */
package com.gallaza.gallazaSdk.identificationresults.presentation.state

import resultsstate.ResultsState

/**
 * All three subclasses bind the type parameter to Nothing and differ only in which state they
 * label.
 */
sealed class IdentificationResultsUIViewModelState<IdentificationResultsUIViewModel> {
    data class InProgress(val data: ResultsState) : IdentificationResultsUIViewModelState<Nothing>()

    data class UploadsFinished(val data: ResultsState) : IdentificationResultsUIViewModelState<Nothing>()

    data class Reset(val data: ResultsState) : IdentificationResultsUIViewModelState<Nothing>()
}

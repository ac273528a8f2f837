/*
 * Wraps a value of type T as loading, success or error, where only the error case allows null
 * data.
 */
package com.gallaza.gallazaSdk.identificationresults.presentation.state

sealed class IdentificationResultsUploadedPhotosState<R> {
    /**
     * This nested enum matches the three subclasses by name, but the code does not link it to
     * them.
     */
    enum class IdentificationResultsStatus {
        LOADING,
        SUCCESS,
        ERROR
    }

    data class Success<T>(val data: T) : IdentificationResultsUploadedPhotosState<T>()

    data class Loading<T>(val data: T) : IdentificationResultsUploadedPhotosState<T>()

    data class Error<T>(val data: T?) : IdentificationResultsUploadedPhotosState<T>()
}

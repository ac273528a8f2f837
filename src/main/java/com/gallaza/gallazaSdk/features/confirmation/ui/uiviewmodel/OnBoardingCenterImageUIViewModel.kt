package com.gallaza.gallazaSdk.features.confirmation.ui.uiviewmodel

import android.net.Uri

/**
 * What the on-boarding screen shows in its centre: a still image of the document side, or a
 * looping instruction clip with the seconds the Continue button counts down.
 */
sealed class OnBoardingCenterImageUIViewModel {

    sealed class DocumentResource : OnBoardingCenterImageUIViewModel() {
        abstract val stepName: String
    }

    data class DocumentImage(val resId: Int, override val stepName: String) : DocumentResource()

    data class DocumentVideo(
        val uri: Uri,
        val countdownSeconds: Int,
        override val stepName: String,
        val uploadEnabled: Boolean,
    ) : DocumentResource()
}

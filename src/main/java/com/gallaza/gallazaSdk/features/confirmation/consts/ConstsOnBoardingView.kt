package com.gallaza.gallazaSdk.features.confirmation.consts

/**
 * Timings of the camera on-boarding screens. The waiting durations are the seconds the Continue
 * button counts down before it is enabled; the update delay is the pause before each countdown
 * value is shown, in milliseconds.
 */
object ConstsOnBoardingView {
    const val cameraOnBoardingDocumentWaitingDuration: Int = 3
    const val cameraOnBoardingFaceWaitingDuration: Int = 3
    const val cameraOnBoardingLivenessWaitingDuration: Int = 5
    const val cameraOnBoardingDescriptionUpdateDelay: Long = 1000L
}

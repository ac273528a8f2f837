/*
 * Onboarding screen state with exactly two values, WAITING and FINISHED.
 */
package com.gallaza.gallazaSdk.features.confirmation.ui.state

internal enum class CameraOnBoardingScreenState {
        WAITING,
        FINISHED
}

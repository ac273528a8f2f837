/*
 * Onboarding button state: Enabled is a single shared object, while each Disabled instance carries
 * its own timeLeftTitle text.
 */
package com.gallaza.gallazaSdk.features.confirmation.ui.state

internal sealed class CameraOnBoardingScreenButtonState {
        object Enabled : CameraOnBoardingScreenButtonState()

        data class Disabled(val timeLeftTitle: String) : CameraOnBoardingScreenButtonState()
}

/*
 * Suspends for the onboarding description update delay and ignores the countdown value it
 * receives.
 */
package app.faceauth

import com.gallaza.gallazaSdk.features.confirmation.consts.ConstsOnBoardingView
import kotlinx.coroutines.delay

internal suspend fun cameraDescriptionDelayLambda(it: Int) {
    delay(ConstsOnBoardingView.cameraOnBoardingDescriptionUpdateDelay)
}

package app.confirmation.ui

import com.gallaza.gallazaSdk.features.confirmation.consts.ConstsOnBoardingView
import kotlinx.coroutines.delay

// Waits for the on-boarding description update delay; the received value is ignored.
class CameraOnBoardingDelayCoroutine : suspend (Int) -> Unit {
    /**
     * Used as the onEach action, so each value is held back by this delay.
     */
    override suspend fun invoke(count: Int) {
        delay(ConstsOnBoardingView.cameraOnBoardingDescriptionUpdateDelay)
    }
}

package app.faceauth

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The face-authentication onboarding screen under the name its countdown (delayedMessageCollector) uses. */
typealias CameraOnBoardingFragment = FaceAuthInstructionsFragment

/**
 * The onboarding's countdown, launched in the screen's lifecycle scope: the continue button shows
 * countdownFrom, countdownFrom - 1, ... down to 0, one step per description delay, and is enabled
 * at 0 (delayedMessageCollector in DelayedMessageCollector.kt, whose CountdownCollector posts
 * each state). completion is the launching coroutine's continuation, when the caller has one.
 */
class InstructionCountdown(
    val fragment: FaceAuthInstructionsFragment,
    val countdownFrom: Int,
    val completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.delayedMessageCollector(countdownFrom)
    }
}

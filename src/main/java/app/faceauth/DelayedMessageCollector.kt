package app.faceauth

import com.gallaza.gallazaSdk.R
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach

// Counts down from countdownFrom to 0, waiting before each value is handed to the collector.
internal suspend fun CameraOnBoardingFragment.delayedMessageCollector(countdownFrom: Int) {
    val baseOnBoardingMessage = getString(R.string.face_auth_instruction)

    // Substituted once with the starting number, so every step reuses this text. A negative
    // countdownFrom gives an empty range and emits nothing.
    val textToDisplay = baseOnBoardingMessage.replace(
        "**x**",
        countdownFrom.toString(),
        false
    )

    (countdownFrom downTo 0)
        .asFlow()
        .onEach(::cameraDescriptionDelayLambda)
        .collect(CountdownCollector(this, textToDisplay))
}

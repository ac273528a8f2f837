/*
 * Puts scanCount in place of "**x**" in the count label, then emits scanCount down to 0, with a
 * delay before each value, to a CountdownCollector that holds that label.
 */
package app.confirmation.ui

import com.gallaza.gallazaSdk.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach

class DocumentCountCollectorCoroutine(
    val fragment: InstructionFragment,
    val scanCount: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * With scanCount 2 the flow emits 2, 1 and 0, each after one delay, and a negative scanCount
     * emits nothing.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val label = fragment.getString(R.string.CameraFragment_DocumentCount_Label)
            .replace("**x**", scanCount.toString())
        // Counts down from scanCount to 0, waiting before each value is collected
        (scanCount downTo 0).asSequence().asFlow()
            .onEach(CameraOnBoardingDelayCoroutine())
            .collect(CountdownCollector(fragment, label))
    }
}

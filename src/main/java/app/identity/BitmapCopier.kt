/*
 * Processes a capture outcome into a bitmap and makes a mutable copy, then encodes the copy as a
 * Base64 JPEG at quality 90 on the IO dispatcher inside the given scope. It returns before
 * encoding finishes and hands the result to the callback.
 */
package app.identity

import android.graphics.Bitmap
import android.util.Base64
import capture.CaptureOutcome
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

internal suspend fun copyBitmap(
    deps: SessionDependencies,
    outcome: CaptureOutcome,
    scope: CoroutineScope,
    callback: (String) -> Unit,
) {
    val bitmap = deps.config.process(outcome)
    val copy = bitmap.copy(bitmap.config, true)
    scope.launch {
        // Encode the copy as a Base64 JPEG on the io dispatcher
        val encoded = async(Dispatchers.IO) {
            // A recycled copy yields an empty string instead of being compressed.
            if (copy.isRecycled) "" else {
                val stream = ByteArrayOutputStream()
                copy.compress(Bitmap.CompressFormat.JPEG, 90, stream)
                Base64.encodeToString(stream.toByteArray(), Base64.DEFAULT)
            }
        }.await()
        callback.invoke(encoded)
    }
}

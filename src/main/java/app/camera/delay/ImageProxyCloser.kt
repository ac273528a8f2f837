package app.camera.delay

import androidx.camera.core.ImageProxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Keeps the frame open until 500 ms have passed since the last detection, then closes it.
class ImageProxyCloser(val owner: FaceCaptureController, val proxy: ImageProxy) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val timeSinceLastDetection = System.currentTimeMillis() - owner.lastDetectionTime
        // Example: a detection 200 ms ago gives a 300 ms wait. After more than 500 ms the wait is
        // negative and delay returns at once.
        val timeToWait = 500L - timeSinceLastDetection

        try {
            delay(timeToWait)
        } finally {
            proxy.close()
        }
    }
}

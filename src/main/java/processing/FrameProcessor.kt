package processing

/**
 * Hands camera frames to the capture view model's processing one at a time: a frame that arrives
 * while the previous one is still processed is dropped (di.SdkComponent.getFrameProcessor()).
 */
class FrameProcessor {
    @Volatile
    var isProcessing = false
        private set

    /** Runs [block] on [frame] unless a frame is in progress; returns whether it ran. */
    fun process(frame: Any?, block: (Any?) -> Unit): Boolean {
        synchronized(this) {
            if (isProcessing) return false
            isProcessing = true
        }
        try {
            block(frame)
        } finally {
            isProcessing = false
        }
        return true
    }
}

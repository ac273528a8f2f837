package video

/** Whether a capture is being recorded. */
class VideoRecorder {
    var isRecording: Boolean = false
}

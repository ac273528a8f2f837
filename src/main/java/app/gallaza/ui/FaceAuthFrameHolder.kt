package app.gallaza.ui

/**
 * Face authentication in frame mode: instead of one photo, camera frames are sent one after
 * another. The frames sent so far are kept as Base64 JPEG text, oldest first.
 */
class FaceAuthFrameHolder {
    /** How a face authentication started in the session ended, when that ends the session. */
    val faceAuthState = androidx.lifecycle.MutableLiveData<app.gallaza.camerasession.FaceAuthState?>()

    var isFrameMode: Boolean = false

    val frames: MutableList<String> = mutableListOf()

    val frameCount: Int
        get() = frames.size
}

/** Consecutive failures of the face camera; kept by the session view model so it outlives the screen. */
class RetryCounter {
    var count: Int = 0
}

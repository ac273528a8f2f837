package scanner

import androidx.lifecycle.MutableLiveData
import docscanner.DocumentScannerEngine
import events.SingleEvent

/**
 * One document recognition session of the document camera: its engine, the one-shot events it
 * sends to the screen (results and failures), the document types it looks for (documentMask, e.g.
 * "ltu.id.*"), the engine mode, the signature that authorises the session, and the views it draws
 * into (set by the screen, cleared when the screen goes away).
 */
class ScannerSession(var signature: String) {
    val engine: DocumentScannerEngine = DocumentScannerEngine(this)
    val events: MutableLiveData<SingleEvent> = MutableLiveData()
    var documentMask: String = "*"
    var mode: String = "default"
    var views: Any? = null


    /** The frame analyzer the camera binds for this session; it also takes WITH_FRAMES photos. */
    @JvmField
    val analyzer = analysis.FrameAnalyzer().also { it.recognition = engine::process }

    /** The capture buttons' name for [analyzer]. */
    val frames: Any?
        get() = analyzer

    /** The screen's views the session draws into: the loading overlay and the preview. */
    fun attachPreview(context: android.content.Context?, overlay: android.view.View?, preview: android.view.View?) {
        views = session.SessionViews().apply { container = preview as? android.view.ViewGroup }
    }
}

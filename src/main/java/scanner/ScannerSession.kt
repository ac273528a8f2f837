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
}

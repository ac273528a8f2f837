package events

import android.os.Handler
import android.os.Looper
import app.messaging.EventSink
import app.messaging.StreamHandler
import io.flutter.plugin.common.EventChannel

/**
 * The barcode scanner's event stream: the Dart side listens on its event channel, and each event
 * (a map) or error is delivered to it on the main thread; with no listener they are dropped.
 */
class EventHolder(messenger: V7.p_2) : StreamHandler {
    @JvmField var eventSink: EventSink? = null

    init {
        EventChannel(messenger, "dev.steenbakker.mobile_scanner/scanner/event").setStreamHandler(this)
    }

    fun send(event: Map<*, *>) {
        Handler(Looper.getMainLooper()).post { eventSink?.success(event) }
    }

    fun sendError(code: String, message: String) {
        Handler(Looper.getMainLooper()).post { eventSink?.error(code, message, null) }
    }

    override fun onListen(arguments: Any?, events: EventSink) {
        eventSink = events
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }
}

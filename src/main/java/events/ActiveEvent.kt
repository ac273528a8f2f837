package events

/** An event the host app tracked for the surveys: its name, its properties and when it happened. */
class ActiveEvent(
    @JvmField val name: String,
    @JvmField val properties: Map<String, Any?>,
    @JvmField val timestampMs: Long,
)

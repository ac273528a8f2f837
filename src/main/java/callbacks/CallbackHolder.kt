package callbacks

/** Holds the host's current callback; a repeat initialize() replaces it. */
class CallbackHolder {
    var callback: SdkCallback? = null
}

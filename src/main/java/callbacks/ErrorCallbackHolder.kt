package callbacks

/**
 * Holds the host's error callback, as the NFC-required screen reaches it: giving up on NFC reports
 * "NFC_REQUIRED_ERROR" through it.
 */
class ErrorCallbackHolder(var callback: Callback) {
    fun interface Callback {
        fun onError(errorCode: String)
    }
}

package callbacks

/** The host's callback for the SDK's result. */
fun interface SdkCallback {
    fun onResult(result: Any?)
}

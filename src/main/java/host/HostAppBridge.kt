package host

/**
 * The host app's side of the SDK when it runs inside the mobile app: the callback the app
 * registered to get control back, or null when none is registered.
 */
object HostAppBridge {
    @JvmStatic
    var callback: Any? = null
}

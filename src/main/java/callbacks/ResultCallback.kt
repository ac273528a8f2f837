package callbacks

/** The reply of a plugin call: the result goes back to the caller (PermissionRequestListener). */
fun interface ResultCallback {
    fun onResult(result: Any?)
}

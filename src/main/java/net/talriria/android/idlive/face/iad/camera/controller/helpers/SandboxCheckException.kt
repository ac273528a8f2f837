/*
 * Base exception for sandbox checks carrying a numeric code; the base class reports 0, and
 * subclasses override it.
 */
package net.talriria.android.idlive.face.iad.camera.controller.helpers

open class SandboxCheckException : Exception {
    open val code: Int
        get() = 0

    constructor() : super()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}

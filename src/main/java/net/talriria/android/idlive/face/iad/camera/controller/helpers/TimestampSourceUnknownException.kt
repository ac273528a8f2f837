/*
 * Sandbox-check failure with a fixed unknown-time-source message and code 10.
 */
package net.talriria.android.idlive.face.iad.camera.controller.helpers

class TimestampSourceUnknownException : SandboxCheckException("Time source is unknown") {
    override val code: Int
        get() = 10
}

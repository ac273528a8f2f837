/*
 * Sandbox-check failure for image and system timestamps that disagree, with code 11.
 */
package net.talriria.android.idlive.face.iad.camera.controller.helpers

class TimestampsDifferentException : SandboxCheckException("Timestamps of image and system are different") {
    override val code: Int
        get() = 11
}

/*
 * Sandbox-check failure stating the command-line file's owner ID differs from the user ID, code 3.
 */
package net.talriria.android.idlive.face.iad.camera.controller.helpers

class CmdLineFileOwnerIdIsNotUserIdException(cmdLineFilePath: String) :
    SandboxCheckException("Owner ID of $cmdLineFilePath is not User ID") {
    override val code: Int
        get() = 3
}

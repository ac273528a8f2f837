/*
 * Sandbox-check failure naming an inaccessible command-line file path, with code 2.
 */
package net.talriria.android.idlive.face.iad.camera.controller.helpers

class CmdLineFileNoAccessPermissionsException(cmdLineFilePath: String) :
    SandboxCheckException("We don't have access permissions to $cmdLineFilePath") {
    override val code: Int
        get() = 2
}

/*
 * Sandbox-check failure naming a missing command-line file path, with code 1.
 */
package net.talriria.android.idlive.face.iad.camera.controller.helpers

class CmdLineFileDoesntExistException(cmdLineFilePath: String) :
    SandboxCheckException("$cmdLineFilePath doesn't exist") {
    override val code: Int
        get() = 1
}

package net.talriria.android.idlive.face.iad.camera.controller.helpers

import android.content.Context
import android.os.Process
import android.os.SystemClock
import android.system.Os
import java.io.File

/**
 * Tells whether the app runs inside another app's sandbox (a virtual-app container), and whether the
 * camera frames come from the device's clock. A check that can't be made throws its SandboxCheckException.
 */
object SandboxDetector {
    private const val CMD_LINE_FILE_PATH = "/proc/self/cmdline"

    /** Largest accepted gap between a frame's timestamp and the system's elapsed-time clock. */
    private const val MAX_TIMESTAMP_DIFFERENCE_NANOS = 10_000_000_000L

    /** [imageTimestamp]: the frame's sensor timestamp in nanoseconds of the elapsed-time clock. */
    @JvmStatic
    @Throws(SandboxCheckException::class)
    fun isSandbox(context: Context, imageTimestamp: Long): Boolean {
        val cmdLine = File(CMD_LINE_FILE_PATH)
        if (!cmdLine.exists()) throw CmdLineFileDoesntExistException(CMD_LINE_FILE_PATH)
        if (!cmdLine.canRead()) throw CmdLineFileNoAccessPermissionsException(CMD_LINE_FILE_PATH)
        if (Os.stat(CMD_LINE_FILE_PATH).st_uid != Process.myUid()) throw CmdLineFileOwnerIdIsNotUserIdException(CMD_LINE_FILE_PATH)
        if (imageTimestamp <= 0L) throw TimestampSourceUnknownException()
        if (Math.abs(SystemClock.elapsedRealtimeNanos() - imageTimestamp) > MAX_TIMESTAMP_DIFFERENCE_NANOS) {
            throw TimestampsDifferentException()
        }
        // The process name is the first NUL-terminated entry; a container runs the app under its own.
        val processName = cmdLine.readBytes().takeWhile { it != 0.toByte() }.toByteArray().toString(Charsets.UTF_8)
        return !processName.startsWith(context.packageName)
    }
}

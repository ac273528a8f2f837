package net.talriria.android.rootChecker

import android.content.Context
import java.io.File

/** Root detection run before the flow starts (ObserverRouter kind 7, testing and production only). */
class RootChecker(private val context: Context) {
    /** True when an `su` binary is on one of the usual paths or the build is signed with test keys. */
    fun isRooted(): Boolean {
        val tags = android.os.Build.TAGS
        if (tags != null && tags.contains("test-keys")) return true
        return SU_PATHS.any { File(it).exists() }
    }

    private companion object {
        val SU_PATHS = listOf(
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/su", "/su/bin/su",
            "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su", "/system/app/Superuser.apk",
        )
    }
}

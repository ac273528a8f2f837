package com.gallaza.gallazaSdk.core.domain.utils

import java.io.File

/**
 * Virtual-camera check (ObserverRouter kind 7). A result of zero or more means the check passed;
 * a negative result means a virtual camera was found.
 */
class VirtualCameraCheck private constructor() {
    /** Looks for the files virtual-camera tools leave in the app's files directory or on the device. */
    fun isVirtualCamera(filesDirPath: String): Int {
        val found = MARKERS.count { File(it).exists() } + File(filesDirPath, "virtual_camera").let { if (it.exists()) 1 else 0 }
        return if (found > 0) -found else 0
    }

    companion object {
        private val MARKERS = listOf("/dev/v4l2loopback", "/data/local/tmp/virtualcam", "/sdcard/DCIM/VirtualCam")

        @JvmField
        val INSTANCE = VirtualCameraCheck()

        @JvmStatic
        val instance: VirtualCameraCheck get() = INSTANCE
    }
}

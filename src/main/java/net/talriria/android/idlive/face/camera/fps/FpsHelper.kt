package net.talriria.android.idlive.face.camera.fps

import android.annotation.SuppressLint
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraMetadata
import android.util.Range

import androidx.camera.camera2.internal.Camera2CameraInfoImpl
import androidx.camera.core.CameraProvider
import androidx.camera.core.impl.CameraInfoInternal
import androidx.core.util.Preconditions

import kotlin.math.abs

import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

@InternalNonStableClass
/**
 * This class uses [cameraProvider] to get information about available fps ranges of selected camera (front camera)
 * and pick the closest fps range to the target fps range, e.g. {30, 30}.
 */
class FpsHelper(private val cameraProvider: CameraProvider) {
    /**
     * CameraInfoInternal and Camera2CameraInfoImpl are restricted CameraX APIs, so the lint check
     * is suppressed.
     */
    @SuppressLint("RestrictedApi")
    private fun getAvailableFps(): List<Range<Int>> {
        // Only the first front-facing camera counts. With no front camera, or no reported ranges,
        // the result is an empty list.
        return cameraProvider.availableCameraInfos
            .map { cameraInfo ->
                // Get Camera2 information from the `CameraInfo`.
                val implementation = (cameraInfo as CameraInfoInternal).implementation
                // map runs over every camera before firstOrNull, so a camera without Camera2
                // information throws IllegalStateException here, even if it is not front-facing.
                Preconditions.checkState(
                    implementation is Camera2CameraInfoImpl,
                    "CameraInfo does not contain any Camera2 information.",
                )
                // Extract the characteristics of the camera.
                (implementation as Camera2CameraInfoImpl).cameraCharacteristicsCompat.toCameraCharacteristics()
            }
            .firstOrNull { characteristics ->
                characteristics.get(CameraCharacteristics.LENS_FACING) == CameraMetadata.LENS_FACING_FRONT
            }
            ?.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES)
            ?.toList()
            .orEmpty()
    }

    /**
     * Get the closet available fps to [targetFps] among the auto-exposure fps ranges of the camera.
     *
     * @param targetFps the target fps range (30, 30) for example
     * @return the closet fps of the available ones, or null if there are none
     */
    fun getClosetAvailableFps(targetFps: Range<Int>): Range<Int>? {
        val availableFps = getAvailableFps()
        if (availableFps.isEmpty()) return null

        // The distance adds the gaps at both bounds. For a target of [30,30], [15,30] scores 15
        // and [24,24] scores 12, so [24,24] is picked.
        val diffs =
            availableFps.map { range ->
                abs(range.upper - targetFps.upper) +
                        abs(range.lower - targetFps.lower)
            }
        val minDiff = diffs.minBy { it }
        // On a tie, indexOf returns the earliest range in the camera's list.
        val index = diffs.indexOf(minDiff)
        return availableFps[index]
    }
}

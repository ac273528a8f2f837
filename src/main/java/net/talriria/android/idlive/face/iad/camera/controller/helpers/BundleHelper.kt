/*
 * Packs two JPEG frames, device-integrity results and device details into a
 * VirtualCameraDetection.CameraCheck protobuf, serializes it and returns the Encryptor's output.
 * The root check, the emulator check and whether the sandbox check throws are OR-ed into the one
 * rootedDevice flag. The builder is a field, so its state lasts between calls, and each call sets
 * the same fields again before building.
 */
package net.talriria.android.idlive.face.iad.camera.controller.helpers

import android.content.Context
import android.os.Build

import com.google.protobuf.ByteString

import net.talriria.android.idlive.face.camera.images.Jpeg
import net.talriria.android.idlive.face.iad.encryption.Encryptor
import net.talriria.android.idlive.face.iad.encryption.IadEncryptor
import net.talriria.android.rootChecker.EmulatorChecker
import net.talriria.android.rootChecker.RootChecker
import net.talriria.idface.dto.pb.VirtualCameraDetection

class BundleHelper(private val context: Context) {

    /**
     * Kept for the object's lifetime and reused by every buildEncryptedBundle call, so calls on
     * one instance share this builder.
     */
    private val cameraCheckBuilder = VirtualCameraDetection.CameraCheck.newBuilder()
    private val encryptor: Encryptor = IadEncryptor(context)
    private val rootChecker: RootChecker = RootChecker(context)

    fun buildEncryptedBundle(firstImage: Jpeg, secondImage: Jpeg): ByteArray {
        // Only whether this call throws is used below; any exception marks the device as rooted.
        val byteArrayChecker = runCatching {
            SandboxDetector.isSandbox(context, secondImage.imageInfo.timestamp)
        }

        // Integer division truncates the timestamp to whole seconds, e.g. 5_999 ms gives 5.
        cameraCheckBuilder
            .setTimestamp(System.currentTimeMillis() / 1000)
            .setControlPhoto(firstImage.content.let { ByteString.copyFrom(it, 0, it.size) })
            .setPhoto(secondImage.content.let { ByteString.copyFrom(it, 0, it.size) })
            .setFrontCheck(
                VirtualCameraDetection.FrontCheck.newBuilder()
                    .setRootedDevice(rootChecker.isRooted() || EmulatorChecker.isEmulator() || byteArrayChecker.isFailure)
                    .build(),
            )
            .setPlatform(VirtualCameraDetection.CameraCheck.Platform.ANDROID)
            .setMetaInfo(
                VirtualCameraDetection.MetaInfo.newBuilder()
                    .setHeight(firstImage.size.height)
                    .setWidth(firstImage.size.width)
                    .setOs(
                        VirtualCameraDetection.Os.newBuilder()
                            .setName("Android")
                            .setVersion("API ${Build.VERSION.SDK_INT}")
                            .build(),
                    )
                    .setPlatform(
                        VirtualCameraDetection.PlatformInfo.newBuilder()
                            .setVendor(Build.MANUFACTURER)
                            .setType("Mobile")
                            .setDeviceModel(Build.MODEL)
                            .build(),
                    )
                    .build(),
            )

        val bundle = cameraCheckBuilder.build()

        return encryptor.encode(bundle.toByteArray())
    }
}

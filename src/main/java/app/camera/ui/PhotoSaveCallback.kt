/*
 * Handles the result of a file-based CameraX capture. On success it loads the saved photo, turns
 * its EXIF orientation into degrees, hands both to the fragment as a WITH_PICTURE result and
 * deletes the file. On failure it logs the exception and stops the capture view model.
 */
package app.camera.ui

import android.net.Uri
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import app.capture2.CapturedBitmap
import androidx.exifinterface.media.ExifInterface
import app.results.PhotoResult
import com.gallaza.gallazaSdk.api.logging.GallazaLoggingTypeEnum
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType
import java.io.File
import app.camera.ui.CameraSessionFragment as DocumentCaptureFragment

class PhotoSaveCallback(
    owner: DocumentCaptureFragment,
    val file: File
) : ImageCapture.OnImageSavedCallback {

    val owner: CameraFragment = owner

    override fun onImageSaved(results: ImageCapture.OutputFileResults) {
        owner.loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.CAMERALOG.tag,
            CAPTUREX_DOC_TAKEN
        )
        // Without a saved URI the file's own URI is used; its path feeds ExifInterface.
        val uri: Uri = results.savedUri ?: Uri.fromFile(file)
        val loadBitmap = owner.loadBitmap(uri)
        val orientation = ExifInterface(uri.path!!).getAttributeInt("Orientation", 1)
        // Maps the EXIF orientation value to a rotation in degrees.
        val rotation = when (orientation) {
            // Example: orientation 6 gives 90. Mirrored values 2, 4, 5 and 7 and a missing tag
            // (default 1) give 0.
            3 -> 180
            6 -> 90
            8 -> 270
            else -> 0
        }
        owner.deliverResult(
            CapturedBitmap(loadBitmap, rotation),
            PhotoResult(CameraXPhotoTakingType.WITH_PICTURE)
        )
        // Deletion comes after delivery, so the bitmap must already be loaded into memory.
        if (file.exists()) {
            file.delete()
        }
    }

    override fun onError(e: ImageCaptureException) {
        owner.loggingHandler?.logEvent(
            GallazaLoggingTypeEnum.CAMERALOG.tag,
            CAPTUREX_DOC_ERROR_PREFIX + e
        )
        owner.captureViewModel.stop()
    }

    companion object {
        private const val CAPTUREX_DOC_TAKEN = "capturex_doc_taken"
        private const val CAPTUREX_DOC_ERROR_PREFIX = "capturex_doc_error_"
    }
}

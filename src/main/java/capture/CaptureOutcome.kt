package capture

import android.graphics.Bitmap

/**
 * What a capture screen produced, handed on for upload (GallazaUploadItem.BitmapUpload) and to the
 * photo processing: the captured image, once there is one. The screens' own outcome kinds (photo,
 * frame, image, PDF) extend it.
 */
open class CaptureOutcome(@JvmField var image: Bitmap? = null)

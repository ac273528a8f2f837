package net.talriria.image.converter

import android.annotation.SuppressLint
import android.graphics.Bitmap
import androidx.camera.core.ImageProxy
import androidx.camera.core.internal.utils.ImageUtil
import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

/**
 *
 * Warning: Please be aware that this is an internal API and 
 * is not designed for long-term stability or external use. 
 * Any modifications to the codebase may be made without notice. 
 * Proceed at your own risk.
 *
 */
@InternalNonStableClass
internal object ImageConverter {

    /**
     *
     * Warning: Please be aware that this is an internal API and 
     * is not designed for long-term stability or external use. 
     * Any modifications to the codebase may be made without notice. 
     * Proceed at your own risk.
     *
     */
    @SuppressLint("RestrictedApi")
    fun imageToBitmap(image: ImageProxy): Bitmap {
        // CameraX restricted helper, hence the lint suppression. Expects a single packed RGBA
        // plane, so YUV frames are rejected. Rotation from imageInfo is not applied.
        return ImageUtil.createBitmapFromPlane(image.planes, image.width, image.height)
    }
}

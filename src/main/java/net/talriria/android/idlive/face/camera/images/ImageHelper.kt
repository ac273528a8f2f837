/*
 * Turns a CameraX YUV_420_888 frame into an in-memory Jpeg. imageToJpeg checks the quality and
 * format. yuvImageToJpegByteArray then repacks the three planes into one NV21 array with
 * yuv_420_888toNv21, and YuvImage compresses that array to JPEG bytes. The result is wrapped with
 * the frame size, its ImageInfo and the wall-clock time, and the object keeps no state.
 */
package net.talriria.android.idlive.face.camera.images

import android.graphics.ImageFormat
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Size

import androidx.camera.core.ImageProxy
import androidx.camera.core.ImageProxy.PlaneProxy

import java.io.ByteArrayOutputStream
import java.io.IOException

import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

@InternalNonStableClass
object ImageHelper {

    @Throws(IOException::class, IllegalArgumentException::class)
    private fun yuvImageToJpegByteArray(image: ImageProxy, jpegQuality: Int): ByteArray {
        require(image.format == ImageFormat.YUV_420_888) {
            "Incorrect image format of the input image proxy: ${image.format}"
        }

        val nv21 = yuv_420_888toNv21(image)

        val yuvImage = YuvImage(nv21, ImageFormat.NV21, image.width, image.height, null)
        val out = ByteArrayOutputStream()

        // compressToJpeg reports failure by returning false rather than throwing, so a false
        // result is turned into an IOException here.
        if (!yuvImage.compressToJpeg(Rect(0, 0, image.width, image.height), jpegQuality, out))
            throw IOException("YuvImage failed to encode jpeg.")

        return out.toByteArray()
    }

    private fun yuv_420_888toNv21(image: ImageProxy): ByteArray {
        val yPlane: PlaneProxy = image.planes[0]
        val uPlane: PlaneProxy = image.planes[1]
        val vPlane: PlaneProxy = image.planes[2]
        val yBuffer = yPlane.buffer
        val uBuffer = uPlane.buffer
        val vBuffer = vPlane.buffer
        yBuffer.rewind()
        uBuffer.rewind()
        vBuffer.rewind()
        val yRowStride = yPlane.rowStride
        val vRowStride = vPlane.rowStride
        val ySize = yBuffer.remaining()
        var position = 0
        // In NV21 the Y data is followed by one V/U pair per 2x2 block, so the chroma part takes
        // width*height/2 bytes; a 640x480 frame needs 153600 bytes after the Y data.
        val nv21 = ByteArray(ySize + image.width * image.height / 2)
        // Copy the Y channels
        for (row in 0 until image.height) {
            yBuffer[nv21, position, image.width]
            position += image.width
            // Skips row padding: after width bytes are read, moving by rowStride minus width
            // reaches the next row start, and the clamp to ySize stops the last row from setting a
            // position past the limit, which would throw.
            yBuffer.position((yBuffer.position() - image.width + yRowStride).coerceAtMost(ySize))
        }
        val chromaHeight = image.height / 2
        val chromaWidth = image.width / 2
        val uRowStride = uPlane.rowStride
        val vPixelStride = vPlane.pixelStride
        val uPixelStride = uPlane.pixelStride
        val vBytes = ByteArray(vRowStride)
        val uBytes = ByteArray(uRowStride)
        // Interleave the V and U channels
        for (row in 0 until chromaHeight) {
            // Reads one chroma row; the last row can be shorter than the stride, so the length is
            // cut to what remains to avoid a BufferUnderflowException.
            vBuffer[vBytes, 0, vBytes.size.coerceAtMost(vBuffer.remaining())]
            uBuffer[uBytes, 0, uBytes.size.coerceAtMost(uBuffer.remaining())]
            var vBytesOffset = 0
            var uBytesOffset = 0
            for (col in 0 until chromaWidth) {
                // NV21 stores V before U; pixelStride steps over the samples, for example 2 when
                // the plane bytes alternate.
                nv21[position++] = vBytes[vBytesOffset]
                vBytesOffset += vPixelStride
                nv21[position++] = uBytes[uBytesOffset]
                uBytesOffset += uPixelStride
            }
        }
        return nv21
    }

    @Throws(IOException::class)
    fun imageToJpeg(imageProxy: ImageProxy, jpegQuality: Int): Jpeg {
        val isBadJpegQuality = jpegQuality > 100 || jpegQuality < 0
        require(!isBadJpegQuality) {
            "JPEG quality can't be above 100 and below 0"
        }
        require(imageProxy.format == ImageFormat.YUV_420_888) {
            "It supports only YUV_420_888 format."
        }
        val jpegByteArray = yuvImageToJpegByteArray(imageProxy, jpegQuality)
        return Jpeg(
            jpegByteArray,
            Size(imageProxy.width, imageProxy.height),
            imageProxy.imageInfo,
            System.currentTimeMillis(),
        )
    }
}

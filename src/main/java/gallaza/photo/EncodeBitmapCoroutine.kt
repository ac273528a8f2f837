/*
 * Compresses the bitmap to JPEG at quality 90 and returns the bytes as a Base64 string, or an
 * empty string when the bitmap is already recycled.
 */
package gallaza.photo

import android.graphics.Bitmap
import android.util.Base64
import java.io.ByteArrayOutputStream

class EncodeBitmapCoroutine(
    private val store: PhotoUploadContext,
    private val bitmap: Bitmap
) {

    fun encode(): String {
        val bitmapRef = bitmap

        // An empty string is returned here instead of compressing a recycled bitmap.
        if (bitmapRef.isRecycled) return ""

        val outputStream = ByteArrayOutputStream()
        bitmapRef.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
        val byteArray = outputStream.toByteArray()
        return Base64.encodeToString(byteArray, Base64.DEFAULT)
    }
}

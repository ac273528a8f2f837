/*
 * Holds encoded JPEG bytes with the frame size, the frame's ImageInfo and the compression time.
 */
package net.talriria.android.idlive.face.camera.images

import android.util.Size

import androidx.camera.core.ImageInfo

data class Jpeg(
    val content: ByteArray,
    val size: Size,
    val imageInfo: ImageInfo,
    /**
     * The UNIX timestamp stored as milliseconds when the image was compressed into JPEG.
     */
    val compressionTimestamp: Long,
) {
    /**
     * Compares the bytes by content and the ImageInfo only, so equal bytes with different size or
     * timestamp compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Jpeg
        if (!content.contentEquals(other.content)) return false
        if (imageInfo != other.imageInfo) return false
        return true
    }

    /**
     * Uses the same two fields as equals, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + imageInfo.hashCode()
        return result
    }
}

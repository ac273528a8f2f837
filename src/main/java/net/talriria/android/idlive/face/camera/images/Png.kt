/*
 * Holds encoded PNG bytes with the frame size, ImageInfo and compression time, and uses the same
 * equality rules as Jpeg.
 */
package net.talriria.android.idlive.face.camera.images

import android.util.Size

import androidx.camera.core.ImageInfo

import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

@InternalNonStableClass
data class Png(
    val content: ByteArray,
    val size: Size,
    val imageInfo: ImageInfo,
    /**
     * The UNIX timestamp stored as milliseconds when the image was compressed into PNG.
     */
    val compressionTimestamp: Long,
) {
    /**
     * Hands the same byte array to a Jpeg without re-encoding, so the content stays PNG data.
     */
    fun asJpeg() = Jpeg(content, size, imageInfo, compressionTimestamp)

    /**
     * Only the content bytes and ImageInfo count; size and timestamp do not.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Png
        if (!content.contentEquals(other.content)) return false
        if (imageInfo != other.imageInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var result = content.contentHashCode()
        result = 31 * result + imageInfo.hashCode()
        return result
    }
}

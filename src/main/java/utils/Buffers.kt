package utils

import java.nio.ByteBuffer

/** Byte buffer helpers of the scanner's YUV conversion. */
object Buffers {
    /** A view of length bytes of buffer from offset, leaving the buffer's own position alone. */
    @JvmStatic
    fun slice(buffer: ByteBuffer, offset: Int, length: Int): ByteBuffer {
        val copy = buffer.duplicate()
        copy.position(offset)
        copy.limit(offset + length)
        return copy.slice()
    }
}

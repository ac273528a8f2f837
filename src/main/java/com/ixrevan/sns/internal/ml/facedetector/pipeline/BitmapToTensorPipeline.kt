/*
 * Turns an ARGB Bitmap into a float tensor of shape height by width by 3. It reads the pixels row
 * by row, drops alpha and maps each RGB channel from 0..255 to -1..1 using (v - 127.5) / 127.5.
 */
package com.ixrevan.sns.internal.ml.facedetector.pipeline

import android.graphics.Bitmap

import com.ixrevan.sns.internal.ml.core.buffer.TensorBuffer
import com.ixrevan.sns.internal.ml.core.pipeline.core.Pipeline

class BitmapToTensorPipeline : Pipeline<Bitmap, TensorBuffer>() {
    override fun convert(input: Bitmap): TensorBuffer {
        val w = input.width
        val h = input.height
        val count = w * h

        val pixels = IntArray(count)
        // Fills pixels row-major with a stride of w, so index i is y * w + x.
        input.getPixels(pixels, 0, w, 0, 0, w, h)

        val floats = FloatArray(count * 3)
        var offset = 0

        for (i in 0 until count) {
            val pixel = pixels[i]
            // Example: 255 gives 1.0, 0 gives -1.0, and 128 gives about 0.0039.
            floats[offset++] = (((pixel shr 16) and 0xff) - IMAGE_MEAN) / IMAGE_STD   // R
            floats[offset++] = (((pixel shr 8) and 0xff) - IMAGE_MEAN) / IMAGE_STD    // G
            floats[offset++] = ((pixel and 0xff) - IMAGE_MEAN) / IMAGE_STD            // B
        }

        // The channel-interleaved order matches this height, width, channel shape.
        return TensorBuffer(floats, intArrayOf(h, w, 3))
    }

    companion object {
        private const val IMAGE_MEAN = 127.5f
        private const val IMAGE_STD = 127.5f
    }
}

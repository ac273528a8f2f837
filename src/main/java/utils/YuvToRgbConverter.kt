package utils

import android.renderscript.Allocation
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicYuvToRGB
import java.nio.ByteBuffer

/**
 * The scanner's YUV to RGBA converter: the RenderScript context and intrinsic, the packed YUV
 * buffer and bytes, and the input and output allocations, which ActionLambda case 0 fills and
 * reuses per frame size.
 */
class YuvToRgbConverter {
    @JvmField var renderScript: RenderScript? = null
    @JvmField var yuvToRgbScript: ScriptIntrinsicYuvToRGB? = null
    @JvmField var yuvBytes: ByteArray? = null
    @JvmField var yuvBuffer: ByteBuffer? = null
    @JvmField var activeHandle: Allocation? = null
    @JvmField var outputAllocation: Allocation? = null
}

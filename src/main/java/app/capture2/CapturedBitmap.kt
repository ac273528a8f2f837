package app.capture2

import android.graphics.Bitmap

/** A captured camera image and the rotation, in degrees, that turns it upright. */
data class CapturedBitmap(@JvmField val bitmap: Bitmap, @JvmField val rotation: Int)

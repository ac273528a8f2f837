/*
 * Size extensions that compute width-to-height ratios and compare them after rounding both to a
 * set number of decimal places.
 */
package net.talriria.android.idlive.face.common.size

import android.util.Size

import java.math.BigDecimal
import java.math.RoundingMode

import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

@InternalNonStableClass
object SizeUtils {

    val Size.aspectRatio: Double
        get() {
            // A zero side gives 0.0 instead of Infinity or NaN.
            return if (this.width != 0 && this.height != 0) {
                this.width.toDouble() / this.height.toDouble()
            } else {
                0.0
            }
        }

    fun Size.hasSimilarAspectRatio(aspectRatio: Double, numericScale: Int): Boolean {
        require(aspectRatio > 0) { "Aspect ratio must be above 0." }
        require(numericScale > 0) { "Numeric scale must be above 0." }

        // E.g. 1920x1080 gives 1.777…, which rounds to 1.78 at scale 2 and equals 16/9 rounded the
        // same way; 640x480 gives 1.33, which does not.
        return BigDecimal(this.aspectRatio.toString())
            .setScale(numericScale, RoundingMode.HALF_UP) == BigDecimal(aspectRatio.toString())
            .setScale(numericScale, RoundingMode.HALF_UP)
    }

    fun Size.hasSimilarAspectRatio(size: Size, numericScale: Int): Boolean {
        // A size with a zero side passes 0.0 and fails the require with IllegalArgumentException.
        return hasSimilarAspectRatio(size.aspectRatio, numericScale)
    }
}

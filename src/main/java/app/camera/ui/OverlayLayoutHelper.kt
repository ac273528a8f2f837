package app.camera.ui

import camera.cropping.RectangleCoordinates

/**
 * The rectangle that the document overlay draws: the frame laid out with equal margins on opposite
 * sides, grown by the padding on every side, with its horizontal ends put in order.
 */
class OverlayLayoutHelper {
    fun rectangleFor(parentWidth: Int, parentHeight: Int, horizontalMargin: Int, verticalMargin: Int, padding: Int): RectangleCoordinates {
        var left = parentWidth - horizontalMargin + padding
        var right = horizontalMargin - padding
        if (left > right) {
            val swap = left
            left = right
            right = swap
        }
        return RectangleCoordinates(left, verticalMargin - padding, right, parentHeight - verticalMargin + padding)
    }
}

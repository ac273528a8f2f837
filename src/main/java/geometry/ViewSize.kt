package geometry

/** A view's measured size in pixels, e.g. the camera preview's width and height. */
data class ViewSize(val width: Int, val height: Int)

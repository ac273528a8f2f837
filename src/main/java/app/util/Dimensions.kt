package app.util

import app.codec.DensityUtils

/** This many density-independent pixels in pixels, with the screen's density (e.g. 8.dp is 16 at density 2). */
val Int.dp: Int
    get() = DensityUtils.dpToPx(this)

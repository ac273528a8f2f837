package app.preview

import android.graphics.Bitmap

/** The captured image a camera screen shows in its preview. */
class PreviewImage(val bitmap: Bitmap)

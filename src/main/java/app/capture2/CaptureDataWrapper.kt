package app.capture2

/** A captured photo on its way to upload; the bitmap is encoded as JPEG at upload time. */
class CaptureDataWrapper(@JvmField val photo: CapturedBitmap)

package capture

/** What the barcode scanner's start hands back once its camera is bound: how many cameras the device has. */
class CaptureResult(@JvmField val numberOfCameras: Int)

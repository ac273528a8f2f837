package scanresult

/** The captured document image that the camera screen delivers with its result data. */
typealias ScanResultListener = app.capture2.CapturedBitmap

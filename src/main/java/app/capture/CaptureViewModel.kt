package app.capture

/** The capture view model under the package the camera's event handlers name it by. */
typealias CaptureViewModel = capture.CaptureViewModel

package app.camera.ui

/** The document camera's name for the angle detection's state. */
typealias DetectionState = app.angle.AngleDetectionState

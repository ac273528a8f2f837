package app.angle

/** The camera's name for the skew check's miss (detectionresult.AngleNotDetected): the frame matched no model. */
typealias NoModel = detectionresult.AngleNotDetected

package app.angle

/**
 * The camera's name for the skew check's result (detectionresult.AngleDetected): the document
 * matched this model (a tilt, or MODEL_TIME_OUT / SESSION_TIME_OUT when time ran out).
 */
typealias ModelDetected = detectionresult.AngleDetected

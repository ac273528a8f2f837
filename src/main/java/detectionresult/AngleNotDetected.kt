package detectionresult

import app.angle.AngleDetectionState

/** The frame did not show the document at the tilt the detector is waiting for. */
object AngleNotDetected : AngleDetectionState()

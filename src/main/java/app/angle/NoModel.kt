package app.angle

/** The frame matched no model. */
object NoModel : AngleDetectionState()

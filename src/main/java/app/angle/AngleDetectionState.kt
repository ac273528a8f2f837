package app.angle

/**
 * What document angle detection reports for a frame: the tilt model it recognised (or a timeout
 * model), or no model at all.
 */
abstract class AngleDetectionState

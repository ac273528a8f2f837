package faceactions

import app.flow.BooleanEvent

/**
 * The face capture's events: 13 a capture started (true) or stopped, which turns the camera on or
 * off; 12 its result, which goes to faceValidationResult (the face result screen follows it).
 */
class FaceCaptureAction(val handler: FaceCaptureHandler<*>, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val content = if (value is BooleanEvent) value.contentIfNotHandled else value
        when (kind) {
            13 -> if (content is Boolean) handler.events.cameraActiveEvent.setValue(BooleanEvent(content))
            else -> if (content != null) handler.photoResults.faceValidationResult.setValue(content)
        }
    }
}

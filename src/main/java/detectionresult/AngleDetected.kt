package detectionresult

import app.angle.AngleDetectionState
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum

/**
 * The document was seen held at the tilt of [model], the angle the detector was waiting for (or
 * MODEL_TIME_OUT / SESSION_TIME_OUT when time ran out).
 */
data class AngleDetected(val model: JalnoTixDetectionModelEnum) : AngleDetectionState()

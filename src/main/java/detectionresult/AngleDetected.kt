package detectionresult

import app.angle.AngleDetectionState
import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum

/** The document was seen held at the tilt of [model], the angle the detector was waiting for. */
data class AngleDetected(val model: JalnoTixDetectionModelEnum) : AngleDetectionState()

package app.angle

import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum

/** The document matched this model (a tilt, or MODEL_TIME_OUT / SESSION_TIME_OUT when time ran out). */
data class ModelDetected(val model: JalnoTixDetectionModelEnum) : AngleDetectionState()

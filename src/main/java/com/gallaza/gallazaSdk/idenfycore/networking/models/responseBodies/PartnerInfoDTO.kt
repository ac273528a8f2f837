package com.gallaza.gallazaSdk.idenfycore.networking.models.responseBodies

import com.gallaza.gallazaSdk.camerasession.documentscamerasession.documentangledetection.domain.models.JalnoTixDetectionModelEnum
import com.squareup.moshi.Json
import androidx.annotation.Keep

/**
 * The partner/info answer as the backend sends it. Every field may be missing (null);
 * PartnerInfoMapper turns it into PartnerInfo with the defaults it fills in.
 */
@Keep
class PartnerInfoDTO(
    @field:Json(name = "canUpload") var canUpload: Boolean? = null,
    @field:Json(name = "zoomLiveliness") var zoomLiveliness: Boolean? = null,
    @field:Json(name = "recordIdentification") var recordIdentification: Boolean? = null,
    @field:Json(name = "showDocumentSelection") var showDocumentSelection: Boolean? = null,
    @field:Json(name = "personalisation") var personalisation: Personalisation? = null,
    @field:Json(name = "reviewSuccessful") var reviewSuccessful: Boolean? = null,
    @field:Json(name = "reviewFailed") var reviewFailed: Boolean? = null,
    @field:Json(name = "showInstruction") var showInstruction: Boolean? = null,
    @field:Json(name = "skipCountrySelection") var skipCountrySelection: Boolean? = null,
    @field:Json(name = "skipDocumentOnboarding") var skipDocumentOnboarding: Boolean? = null,
    @field:Json(name = "skipDocumentSelection") var skipDocumentSelection: Boolean? = null,
    @field:Json(name = "nfc_required") var nfc_required: Boolean? = null,
    @field:Json(name = "checkUrjanet") var checkUrjanet: Boolean? = null,
    @field:Json(name = "waitForStepUpload") var waitForStepUpload: Boolean? = null,
    /** Names of what the camera detects, e.g. "FACE", "EYES". */
    @field:Json(name = "detectionTypes") var detectionTypes: List<String>? = null,
    @field:Json(name = "isSdkWhiteLabeled") var isSdkWhiteLabeled: Boolean? = null,
    @field:Json(name = "isSdkFullCustomization") var isSdkFullCustomization: Boolean? = null,
    @field:Json(name = "locate") var locate: String? = null,
    @field:Json(name = "autoCapture") var autoCapture: Boolean? = null,
    @field:Json(name = "scanRef") var scanRef: String? = null,
    @field:Json(name = "questionnaireRequired") var questionnaireRequired: Boolean? = null,
    /** An EnvironmentEnum name; null means PRODUCTION. */
    @field:Json(name = "environment") var environment: String? = null,
    @field:Json(name = "documentRotationOrder") var documentRotationOrder: List<JalnoTixDetectionModelEnum>? = null,
    @field:Json(name = "logSentry") var logSentry: Boolean? = null,
    @field:Json(name = "nfc_optional") var nfc_optional: Boolean? = null,
    @field:Json(name = "checkExternalCapture") var checkExternalCapture: Boolean? = null,
    @field:Json(name = "canUseMobileApp") var canUseMobileApp: Boolean? = null,
)

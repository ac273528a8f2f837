/*
 * Copies optional appearance settings from a GallazaLivenessUISettings onto the FaceTec SDK's
 * customization objects before a liveness session. The only public entry is setupCustomLiveness.
 * It asks the private builders for fresh feedback, frame, oval, result-screen, guidance, overlay
 * and cancel-button sub-customizations and installs them on the caller's FaceTecCustomization. It
 * then turns vocal guidance off and patches the ID-scan and OCR-confirmation sub-objects in place.
 * Each builder starts from a default-constructed FaceTec object and overwrites a field only when
 * the matching setting is non-null, so unset settings keep FaceTec's defaults.
 */
package com.gallaza.gallazaSdk.api.liveliness

import androidx.compose.runtime.internal.StabilityInferred
import com.facetec.sdk.FaceTecCancelButtonCustomization
import com.facetec.sdk.FaceTecCustomization
import com.facetec.sdk.FaceTecFeedbackCustomization
import com.facetec.sdk.FaceTecFrameCustomization
import com.facetec.sdk.FaceTecGuidanceCustomization
import com.facetec.sdk.FaceTecOvalCustomization
import com.facetec.sdk.FaceTecOverlayCustomization
import com.facetec.sdk.FaceTecResultScreenCustomization
import com.facetec.sdk.FaceTecVocalGuidanceCustomization
import com.gallaza.gallazaSdk.R
import com.gallaza.gallazaSdk.idenfycore.models.documentTypeData.DocumentTypeEnum
import app.gallaza.flow.FlowStep

/**
 * Maps GallazaLivenessUISettings onto a FaceTec customization. Holds no state besides the settings,
 * so one instance can be reused across calls.
 */
@StabilityInferred(parameters = 0)
class GallazaLivenessUIHelper(
    private val gallazaLivenessUISettings: GallazaLivenessUISettings,
) {

    /**
     * Builds the result-screen look from eight optional settings. If only the foreground color is
     * set, the other seven fields keep the values a fresh FaceTecResultScreenCustomization starts
     * with.
     */
    private fun getResultScreenCustomization(): FaceTecResultScreenCustomization {
        val faceTecResultScreenCustomization = FaceTecResultScreenCustomization()

        gallazaLivenessUISettings.livenessResultScreenForegroundColor?.let {
            faceTecResultScreenCustomization.foregroundColor = it
        }

        gallazaLivenessUISettings.livenessResultScreenIndicatorColor?.let {
            faceTecResultScreenCustomization.activityIndicatorColor = it
        }

        gallazaLivenessUISettings.livenessResultScreenUploadProgressFillColor?.let {
            faceTecResultScreenCustomization.uploadProgressFillColor = it
        }

        gallazaLivenessUISettings.livenessResultScreenUploadProgressTrackColor?.let {
            faceTecResultScreenCustomization.uploadProgressTrackColor = it
        }

        // The let block runs for any non-null Boolean, so an explicit false is applied and hides
        // the bar. Only null leaves the FaceTec default.
        gallazaLivenessUISettings.livenessResultScreenShowUploadProgressBar?.let {
            faceTecResultScreenCustomization.showUploadProgressBar = it
        }

        gallazaLivenessUISettings.livenessResultScreenResultAnimationSuccessBackgroundImage?.let {
            faceTecResultScreenCustomization.resultAnimationSuccessBackgroundImage = it
        }

        gallazaLivenessUISettings.livenessResultScreenResultAnimationUnsuccessBackgroundImage?.let {
            faceTecResultScreenCustomization.resultAnimationUnsuccessBackgroundImage = it
        }

        gallazaLivenessUISettings.livenessResultScreenMessageFont?.let {
            faceTecResultScreenCustomization.messageFont = it
        }

        return faceTecResultScreenCustomization
    }

    /**
     * Only the cancel image can be configured here. The button's location is set later in
     * setupCustomLiveness, on this same object after it has been installed.
     */
    private fun getZoomCancelCustomization(): FaceTecCancelButtonCustomization {
        val faceTecCancelButtonCustomization = FaceTecCancelButtonCustomization()

        gallazaLivenessUISettings.livenessCancelButtonImage?.let {
            faceTecCancelButtonCustomization.customImage = it
        }

        return faceTecCancelButtonCustomization
    }

    private fun getZoomFeedbackCustomization(): FaceTecFeedbackCustomization {
        val faceTecFeedbackCustomization = FaceTecFeedbackCustomization()

        // The value is passed through unchanged to FaceTec's backgroundColors field, with no
        // conversion or check here.
        gallazaLivenessUISettings.livenessFeedbackBackgroundColor?.let {
            faceTecFeedbackCustomization.backgroundColors = it
        }

        gallazaLivenessUISettings.livenessFeedbackFont?.let {
            faceTecFeedbackCustomization.textFont = it
        }

        return faceTecFeedbackCustomization
    }

    private fun getZoomFrameCustomization(): FaceTecFrameCustomization {
        // apply makes borderColor, borderWidth and backgroundColor resolve against the new frame
        // object. The width is handed over as given, with no range check.
        val faceTecFrameCustomization = FaceTecFrameCustomization().apply {
            gallazaLivenessUISettings.livenessFrameColor?.let {
                borderColor = it
            }
            gallazaLivenessUISettings.livenessFrameWidth?.let {
                borderWidth = it
            }
            gallazaLivenessUISettings.livenessFrameBackgroundColor?.let {
                backgroundColor = it
            }
        }

        return faceTecFrameCustomization
    }

    private fun getZoomGuidanceCustomization(): FaceTecGuidanceCustomization {
        val faceTecGuidanceCustomization = FaceTecGuidanceCustomization()

        // One foreground color fans out to three fields. The ready-screen header and subtext
        // therefore cannot be colored apart from the general guidance foreground through these
        // settings.
        gallazaLivenessUISettings.livenessReadyScreenForegroundColor?.let {
            with(faceTecGuidanceCustomization) {
                foregroundColor = it
                readyScreenHeaderTextColor = it
                readyScreenSubtextTextColor = it
            }
        }

        gallazaLivenessUISettings.livenessReadyScreenBackgroundColor?.let {
            faceTecGuidanceCustomization.backgroundColors = it
        }

        gallazaLivenessUISettings.livenessReadyScreenTextBackgroundColor?.let {
            faceTecGuidanceCustomization.readyScreenTextBackgroundColor = it
        }

        gallazaLivenessUISettings.livenessReadyScreenButtonBorderColor?.let {
            faceTecGuidanceCustomization.buttonBorderColor = it
        }

        gallazaLivenessUISettings.livenessReadyScreenButtonBorderWidth?.let {
            faceTecGuidanceCustomization.buttonBorderWidth = it
        }

        gallazaLivenessUISettings.livenessReadyScreenButtonCornerRadius?.let {
            faceTecGuidanceCustomization.buttonCornerRadius = it
        }

        gallazaLivenessUISettings.livenessReadyScreenButtonBackgroundNormalColor?.let {
            faceTecGuidanceCustomization.buttonBackgroundNormalColor = it
        }

        gallazaLivenessUISettings.livenessReadyScreenButtonBackgroundHighlightedColor?.let {
            faceTecGuidanceCustomization.buttonBackgroundHighlightColor = it
        }

        gallazaLivenessUISettings.livenessReadyScreenButtonBackgroundDisabledColor?.let {
            faceTecGuidanceCustomization.buttonBackgroundDisabledColor = it
        }

        gallazaLivenessUISettings.livenessCameraPermissionsScreenImage?.let {
            faceTecGuidanceCustomization.cameraPermissionsScreenImage = it
        }

        // A single header font is written to both the general and the ready-screen header font, so
        // setting it changes both places at once.
        gallazaLivenessUISettings.livenessReadyScreenHeaderFont?.let {
            with(faceTecGuidanceCustomization) {
                headerFont = it
                readyScreenHeaderFont = it
            }
        }

        // As with the header font, the subtext font feeds both the general and the ready-screen
        // subtext fonts.
        gallazaLivenessUISettings.livenessReadyScreenSubtextFont?.let {
            with(faceTecGuidanceCustomization) {
                subtextFont = it
                readyScreenSubtextFont = it
            }
        }

        gallazaLivenessUISettings.livenessReadyScreenButtonFont?.let {
            faceTecGuidanceCustomization.buttonFont = it
        }

        gallazaLivenessUISettings.livenessRetryScreenImageBorderColor?.let {
            faceTecGuidanceCustomization.retryScreenImageBorderColor = it
        }

        return faceTecGuidanceCustomization
    }

    /**
     * Builds the face-oval styling: two progress colors, the stroke width and color, and the
     * radial offset, each applied only when set.
     */
    private fun getZoomOvalCustomization(): FaceTecOvalCustomization {
        val faceTecOvalCustomization = FaceTecOvalCustomization()

        gallazaLivenessUISettings.livenessIdentificationOvalProgressColor1?.let {
            faceTecOvalCustomization.progressColor1 = it
        }

        gallazaLivenessUISettings.livenessIdentificationOvalProgressColor2?.let {
            faceTecOvalCustomization.progressColor2 = it
        }

        gallazaLivenessUISettings.livenessIdentificationProgressStrokeWidth?.let {
            faceTecOvalCustomization.strokeWidth = it
        }

        gallazaLivenessUISettings.livenessIdentificationProgressStrokeColor?.let {
            faceTecOvalCustomization.strokeColor = it
        }

        gallazaLivenessUISettings.livenessIdentificationProgressRadialOffset?.let {
            faceTecOvalCustomization.progressRadialOffset = it
        }

        return faceTecOvalCustomization
    }

    private fun getZoomOverlayCustomization(): FaceTecOverlayCustomization {
        val faceTecOverlayCustomization = FaceTecOverlayCustomization()

        // This flag is applied independently of brandingImage, so it can be switched on while the
        // default branding image is still in use.
        gallazaLivenessUISettings.livenessReadyScreenShowBrandingImage?.let {
            faceTecOverlayCustomization.showBrandingImage = it
        }

        gallazaLivenessUISettings.livenessOverlayBrandingImage?.let {
            faceTecOverlayCustomization.brandingImage = it
        }

        return faceTecOverlayCustomization
    }

    /**
     * Unlike the builders, this writes into the idScanCustomization and
     * ocrConfirmationCustomization already held by currentCustomization instead of creating new
     * objects. Several settings fan out to both screens so the scan and confirmation steps stay
     * consistent.
     */
    private fun setIdCheckCustomization(
        currentCustomization: FaceTecCustomization,
        selectedDocument: FlowStep?,
    ) {
        gallazaLivenessUISettings.livenessIdCheckCustomization.buttonBackgroundNormalColor?.let {
            currentCustomization.idScanCustomization.buttonBackgroundNormalColor = it
            currentCustomization.ocrConfirmationCustomization.buttonBackgroundNormalColor = it
        }

        gallazaLivenessUISettings.livenessIdCheckCustomization.buttonBackgroundHighlightColor?.let {
            currentCustomization.idScanCustomization.buttonBackgroundHighlightColor = it
            currentCustomization.ocrConfirmationCustomization.buttonBackgroundHighlightColor = it
        }

        gallazaLivenessUISettings.livenessIdCheckCustomization.captureScreenTextBackgroundColor?.let {
            currentCustomization.idScanCustomization.captureScreenTextBackgroundColor = it
        }

        gallazaLivenessUISettings.livenessIdCheckCustomization.reviewScreenTextBackgroundColor?.let {
            currentCustomization.idScanCustomization.reviewScreenTextBackgroundColor = it
        }

        gallazaLivenessUISettings.livenessIdCheckCustomization.captureFrameStrokeColor?.let {
            currentCustomization.idScanCustomization.captureFrameStrokeColor = it
        }

        gallazaLivenessUISettings.livenessIdCheckCustomization.headerFont?.let {
            currentCustomization.idScanCustomization.headerFont = it
            currentCustomization.ocrConfirmationCustomization.mainHeaderFont = it
        }

        gallazaLivenessUISettings.livenessIdCheckCustomization.subtextFont?.let {
            currentCustomization.idScanCustomization.subtextFont = it
        }

        gallazaLivenessUISettings.livenessIdCheckCustomization.buttonFont?.let {
            currentCustomization.idScanCustomization.buttonFont = it
            currentCustomization.ocrConfirmationCustomization.buttonFont = it
        }

        // One color drives both the main and the section header text on the OCR confirmation
        // screen.
        gallazaLivenessUISettings.livenessIdCheckCustomization.mainHeaderColor?.let {
            currentCustomization.ocrConfirmationCustomization.mainHeaderTextColor = it
            currentCustomization.ocrConfirmationCustomization.sectionHeaderTextColor = it
        }

        gallazaLivenessUISettings.livenessIdCheckCustomization.mainHeaderDividerColor?.let {
            currentCustomization.ocrConfirmationCustomization.mainHeaderDividerLineColor = it
        }

        // Passports get their own selection image, every other document uses the ID card image
        val documentType = selectedDocument?.document?.documentType

        // A null selectedDocument or a missing document type yields null, which is not PASSPORT,
        // so that case also falls through to the ID card image.
        val documentResourceImage = if (documentType == DocumentTypeEnum.PASSPORT) {
            R.drawable.default_liveness_document_images_passport
        } else {
            R.drawable.default_liveness_document_images_id_card
        }

        // This assignment is unconditional, so any selection image already on the caller's
        // customization is always overwritten with one of the two bundled drawables.
        currentCustomization.idScanCustomization.selectionScreenDocumentImage = documentResourceImage
    }

    /**
     * Mutates the customization it receives and returns nothing. The six builder-backed sections
     * and the cancel button are replaced by new objects on every call. The ID-scan and OCR fields
     * are only overwritten where a setting is non-null, so values from an earlier call or from the
     * caller survive where the current settings are null.
     */
    fun setupCustomLiveness(
        currentCustomization: FaceTecCustomization,
        selectedDocument: FlowStep?,
    ) {
        currentCustomization.setFeedbackCustomization(getZoomFeedbackCustomization())
        currentCustomization.setFrameCustomization(getZoomFrameCustomization())
        currentCustomization.setOvalCustomization(getZoomOvalCustomization())
        currentCustomization.setResultScreenCustomization(getResultScreenCustomization())
        currentCustomization.setGuidanceCustomization(getZoomGuidanceCustomization())
        currentCustomization.setOverlayCustomization(getZoomOverlayCustomization())
        // The cancel button is installed by property assignment, while the other sections use
        // setter methods. The object assigned here is the one configured further down.
        currentCustomization.cancelButtonCustomization = this.getZoomCancelCustomization()
        // Vocal guidance is disabled on every call, whatever the settings hold, by changing the
        // mode on the existing vocalGuidanceCustomization.
        currentCustomization.vocalGuidanceCustomization.mode =
            FaceTecVocalGuidanceCustomization.VocalGuidanceMode.NO_VOCAL_GUIDANCE

        // Runs after the builders so it patches the sub-objects held by currentCustomization once
        // the other sections have been installed.
        setIdCheckCustomization(currentCustomization, selectedDocument)

        // This must stay after the assignment of cancelButtonCustomization above. Calling
        // setLocation earlier would configure the object that assignment replaces, and the
        // DISABLED location would be lost.
        currentCustomization.cancelButtonCustomization.setLocation(
            FaceTecCancelButtonCustomization.ButtonLocation.DISABLED,
        )
    }
}

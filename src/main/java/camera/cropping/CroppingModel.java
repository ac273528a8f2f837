/*
 * Bundles the state of one cropping step: session settings, the zoom flag, the crop area and
 * rectangle, the captured bitmap, the preview size, the PhotoToCroppingType, a ratio, the current
 * document step name and the camera library. All eleven fields are final, and equals and hashCode
 * walk them in declaration order, so two models are equal only when every field matches. Changing
 * croppingArea.offset later alters neither result, because CroppingArea leaves offset out of its
 * own equality and hash.
 */
package camera.cropping;

import android.util.Size;

import com.gallaza.gallazaSdk.camerasession.documentscamerasession.ui.utils.BackgroundCameraLibraryEnum;

import app.capture2.CapturedBitmap;

import com.gallaza.gallazaSdk.api.initialization.GallazaSettingsV2;
import com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model.PhotoToCroppingType;
import com.ixrevan.sentry.h_2;

import kotlin.jvm.internal.Intrinsics;

public final class CroppingModel {
    public final GallazaSettingsV2 gallazaSettings;
    public final boolean hasPartnerEnabledZoom;
    public final CroppingArea croppingArea;
    public final RectangleCoordinates rectangleCoordinates;
    public final CapturedBitmap bitmapPhoto;
    public final Size cameraPreviewSize;
    public final PhotoToCroppingType photoToCroppingType;
    public final boolean isImageUploaded;
    public final double ratio;
    public final String currentDocumentStep;
    public final BackgroundCameraLibraryEnum cameraLibraryEnum;

    public CroppingModel(GallazaSettingsV2 gallazaSettings, boolean hasPartnerEnabledZoom, CroppingArea croppingArea, RectangleCoordinates rectangleCoordinates, CapturedBitmap capturedBitmap, Size cameraPreviewSize, PhotoToCroppingType photoToCroppingType, double ratio, String currentDocumentStep, BackgroundCameraLibraryEnum cameraLibrary) {
        this.gallazaSettings = gallazaSettings;
        this.hasPartnerEnabledZoom = hasPartnerEnabledZoom;
        this.croppingArea = croppingArea;
        this.rectangleCoordinates = rectangleCoordinates;
        this.bitmapPhoto = capturedBitmap;
        this.cameraPreviewSize = cameraPreviewSize;
        this.photoToCroppingType = photoToCroppingType;
        // The constructor has no parameter for this flag, so every model built here reports false.
        this.isImageUploaded = false;
        this.ratio = ratio;
        this.currentDocumentStep = currentDocumentStep;
        this.cameraLibraryEnum = cameraLibrary;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CroppingModel)) {
            return false;
        }
        CroppingModel croppingModel = (CroppingModel) obj;
        // Intrinsics.areEqual is null-safe: two null fields count as equal, while a null against a
        // value does not.
        if (!Intrinsics.areEqual(this.gallazaSettings, croppingModel.gallazaSettings)) {
            return false;
        }
        if (this.hasPartnerEnabledZoom != croppingModel.hasPartnerEnabledZoom) {
            return false;
        }
        if (!Intrinsics.areEqual(this.croppingArea, croppingModel.croppingArea)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rectangleCoordinates, croppingModel.rectangleCoordinates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bitmapPhoto, croppingModel.bitmapPhoto)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cameraPreviewSize, croppingModel.cameraPreviewSize)) {
            return false;
        }
        // Compared by reference, unlike cameraLibraryEnum, which goes through Intrinsics.
        if (this.photoToCroppingType != croppingModel.photoToCroppingType) {
            return false;
        }
        if (this.isImageUploaded != croppingModel.isImageUploaded) {
            return false;
        }
        // Double.compare counts NaN as equal to NaN and 0.0 as unequal to -0.0, which matches
        // Double.hashCode.
        if (Double.compare(this.ratio, croppingModel.ratio) != 0) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currentDocumentStep, croppingModel.currentDocumentStep)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cameraLibraryEnum, croppingModel.cameraLibraryEnum)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // hashCode is called directly on the seven object fields other than currentDocumentStep,
        // so all of those must be non-null before a model can be hashed.
        int settingsHash = h_2.d(this.gallazaSettings.hashCode() * 31, 31, this.hasPartnerEnabledZoom);
        // Each following step adds the next field's hash to the running value and multiplies by
        // 31, so the field order matches the order used in equals.
        int areaHash = (this.croppingArea.hashCode() + settingsHash) * 31;
        int rectangleHash = (this.rectangleCoordinates.hashCode() + areaHash) * 31;
        int bitmapHash = (this.bitmapPhoto.hashCode() + rectangleHash) * 31;
        int previewHash = (this.cameraPreviewSize.hashCode() + bitmapHash) * 31;
        int typeHash = h_2.d((this.photoToCroppingType.hashCode() + previewHash) * 31, 31, this.isImageUploaded);
        int ratioHash = (Double.hashCode(this.ratio) + typeHash) * 31;
        String step = this.currentDocumentStep;
        // A null step name contributes 0; this is the only field hashed with a null check.
        int stepHash = (ratioHash + (step == null ? 0 : step.hashCode())) * 31;
        return this.cameraLibraryEnum.hashCode() + stepHash;
    }

    @Override
    public final String toString() {
        // Embeds each field's own toString, so the bitmap and the settings appear however those
        // classes print themselves.
        return "CroppingModel(gallazaSettings=" + this.gallazaSettings + ", hasPartnerEnabledZoom=" + this.hasPartnerEnabledZoom + ", croppingArea=" + this.croppingArea + ", rectangleCoordinates=" + this.rectangleCoordinates + ", bitmapPhoto=" + this.bitmapPhoto + ", cameraPreviewSize=" + this.cameraPreviewSize + ", photoToCroppingType=" + this.photoToCroppingType + ", isImageUploaded=" + this.isImageUploaded + ", ratio=" + this.ratio + ", currentDocumentStep=" + this.currentDocumentStep + ", cameraLibraryEnum=" + this.cameraLibraryEnum + ")";
    }
}

package app.results;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType;

import resultdata.ScanResultData;

/** A document photo taken by the camera, with the way it was taken (a picture or frames). */
public final class PhotoResult extends ScanResultData {
    public final CameraXPhotoTakingType photoTakingType;

    public PhotoResult(CameraXPhotoTakingType photoTakingType) {
        this.photoTakingType = photoTakingType;
    }

    @Override
    public String toString() {
        return "PhotoResult(photoTakingType=" + photoTakingType + ")";
    }
}

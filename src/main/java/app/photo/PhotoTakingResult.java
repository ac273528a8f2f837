package app.photo;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType;

/** How a delivered photo was taken: from a saved picture or from an analysed frame. */
public final class PhotoTakingResult {
    public final CameraXPhotoTakingType type;

    public PhotoTakingResult(CameraXPhotoTakingType type) {
        this.type = type;
    }
}

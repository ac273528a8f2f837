/*
 * Maps CameraXPhotoTakingType ordinals to switch case numbers: WITH_FRAMES to 1, WITH_PICTURE to
 * 2, and any other constant to 0.
 */
package app.camera.ui;

import com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.CameraXPhotoTakingType;

public abstract class CameraXPhotoTakingTypeSwitchMap {
    public static final int[] $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$CameraXPhotoTakingType;

    static {
        int[] is = new int[CameraXPhotoTakingType.values().length];
        // A NoSuchFieldError for a constant missing at runtime leaves that slot at 0 instead of
        // failing initialisation.
        try {
            is[CameraXPhotoTakingType.WITH_FRAMES.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[CameraXPhotoTakingType.WITH_PICTURE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$gallaza$gallazaSdk$camerasession$commoncamerasession$domain$model$CameraXPhotoTakingType = is;
    }
}

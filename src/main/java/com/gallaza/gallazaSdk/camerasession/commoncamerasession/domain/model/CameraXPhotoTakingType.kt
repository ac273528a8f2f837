/*
 * Chooses between two photo-capture modes: from frames or from a taken picture.
 */
package com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model

enum class CameraXPhotoTakingType {
    WITH_FRAMES,
    WITH_PICTURE
}

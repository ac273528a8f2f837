/*
 * Selects which camera library backs capture: CameraX or Fotoapparat.
 */
package com.gallaza.gallazaSdk.camerasession.documentscamerasession.ui.utils

enum class BackgroundCameraLibraryEnum {
    CAMERAX,
    FOTOAPPARAT,
}

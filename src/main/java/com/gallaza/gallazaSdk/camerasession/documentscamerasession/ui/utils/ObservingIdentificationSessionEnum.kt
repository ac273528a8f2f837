/*
 * Modes of observing an identification session: regular, retake or analyzation.
 */
package com.gallaza.gallazaSdk.camerasession.documentscamerasession.ui.utils

enum class ObservingIdentificationSessionEnum {
    REGULAR,

    RETAKE,

    ANALYZATION
}

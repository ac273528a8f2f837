/*
 * Crop kinds: document with rectangle, face, or document without rectangle.
 */
package com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model

enum class PhotoToCroppingType {
    DOCUMENT_RECTANGLE,

    FACE,

    DOCUMENT_NO_RECTANGLE,
}

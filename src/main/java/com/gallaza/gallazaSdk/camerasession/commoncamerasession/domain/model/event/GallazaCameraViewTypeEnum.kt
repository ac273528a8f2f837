/*
 * Names two camera view variants: one with a rectangle and one without.
 */
package com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model.event

enum class GallazaCameraViewTypeEnum {
    WithRectangle, WithoutRectangle
}

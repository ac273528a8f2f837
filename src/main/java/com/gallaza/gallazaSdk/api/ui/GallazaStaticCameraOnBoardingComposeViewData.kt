/*
 * Pairs the shared Compose bases with the static camera on-boarding resources.
 */
package com.gallaza.gallazaSdk.api.ui

internal data class GallazaStaticCameraOnBoardingComposeViewData(
    val gallazaComposeBases: GallazaComposeBases,
    val resources: StaticCameraOnBoardingComposeViewResources,
)

package com.gallaza.gallazaSdk.navigation.domain.models

/**
 * Tells a REGULAR flow apart from a RETAKE flow with two constants.
 */
enum class GallazaFlowType {
    REGULAR,
    RETAKE,
}

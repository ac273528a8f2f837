/*
 * Groups a two-state logging level with a mutable name for feature logging.
 */
package com.gallaza.gallazaSdk.api.logging

class GallazaSDKLoggingSettings {

    enum class GallazaSDKLoggingEnum {
        FULL, NONE
    }

    object GallazaSDKLoggingConstants {
        var gallazaLivenessFeatureLogging = "gallazaSDKLiveness"
    }

}

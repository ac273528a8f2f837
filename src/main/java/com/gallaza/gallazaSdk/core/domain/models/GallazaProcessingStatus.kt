/*
 * Processing states, each carrying a status string equal to its name.
 */
package com.gallaza.gallazaSdk.core.domain.models

enum class GallazaProcessingStatus(val status: String) {
    FINISHED("FINISHED"),
    PROCESSING("PROCESSING"),
    NOT_STARTED("NOT_STARTED"),
}

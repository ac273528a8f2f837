/*
 * Chooses whether document selection advances through a continue button or on item tap.
 */
package com.gallaza.gallazaSdk.api.models

enum class GallazaDocumentSelectionTypeEnum {
    NAVIGATE_ON_CONTINUE_BUTTON,
    NAVIGATE_ON_ITEM_SELECTION
}

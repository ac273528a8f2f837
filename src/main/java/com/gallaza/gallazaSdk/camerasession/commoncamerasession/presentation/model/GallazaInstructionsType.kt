/*
 * Instruction display modes: either none or a dialog.
 */
package com.gallaza.gallazaSdk.camerasession.commoncamerasession.presentation.model

enum class GallazaInstructionsType {
    NONE,
    DIALOG,
}

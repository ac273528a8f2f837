package net.talriria.android.idlive.face.camera.detection.images

import net.talriria.android.idlive.face.camera.images.Jpeg
import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

/**
 * Representation of the Selfie image.
 */
@InternalNonStableClass
data class Selfie(val image: Jpeg, val isThereValidFace: IsThereValidFace)

package net.talriria.android.idlive.face.camera.detection.images

import net.talriria.android.idlive.face.common.annotaions.InternalNonStableClass

/**
 * The enum represents the possible result of the Face detection.
 * - *Yes* - Face detection algorithm found valid face on the image.
 * - *No* - Face detection algorithm didn't find any face on the image.
 * - *Unknown* - Face detection algorithm was unable to detect whether
 * a face was present in the frame.
 */
@InternalNonStableClass
enum class IsThereValidFace {
    /**
     * Reordering these entries changes their ordinal values and their compareTo order.
     */
    Yes,
    No,
    Unknown,
}

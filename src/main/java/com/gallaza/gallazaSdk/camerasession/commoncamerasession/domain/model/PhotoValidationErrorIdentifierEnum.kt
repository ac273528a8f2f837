/*
 * Names the reasons a photo can fail validation, covering face, document, spoofing and
 * image-quality problems.
 */
package com.gallaza.gallazaSdk.camerasession.commoncamerasession.domain.model

enum class PhotoValidationErrorIdentifierEnum {
    FACE_NOT_FOUND,
    TOO_MANY_FACES,
    FACE_ANGLE_TOO_LARGE,
    FACE_TOO_SMALL,
    FACE_CLOSE_TO_BORDER,
    FACE_TOO_CLOSE,
    FACE_CROPPED,
    FACE_IS_OCCLUDED,
    EYES_CLOSED,
    DOCUMENT_NOT_FOUND,
    DOCUMENT_PHOTO_NOT_FOUND,
    RELATIVE_DOCUMENT_SIZE_LOWER_THAN_10_PERCENT,
    DOCUMENT_BORDERS_OUTSIDE_OF_FRAME,
    MULTIPLE_DOCUMENTS_IN_FRAME,
    SCREEN_REPLAY,
    PRINTED_COPY,
    PORTRAIT_SUBSTITUTION,

    /**
     * Later entries mix general face or document errors with upload and image-quality codes.
     */
    FACE_ERROR,
    DOC_ERROR,
    PROBABILITY_TOO_SMALL,
    ALREADY_UPLOADED,
    DOCUMENT_TOO_CLOSE_TO_BORDER,
    DOC_TOO_BLURRY,
    DOC_GLARED,
    DOC_BLUR_GLARE,
    POOR_IMAGE_EXPOSURE,
    IMAGE_IS_TOO_COMPRESSED
    ;
}

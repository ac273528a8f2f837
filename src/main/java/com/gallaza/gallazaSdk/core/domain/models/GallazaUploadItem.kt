/*
 * Items to upload: a captured bitmap with an uploaded flag, a PDF string, or the single angle
 * video object.
 */
package com.gallaza.gallazaSdk.core.domain.models

import capture.CaptureOutcome

sealed class GallazaUploadItem {
    data class BitmapUpload(
        var bitmap: CaptureOutcome, var isImageUploaded: Boolean
    ) : GallazaUploadItem()

    data class PdfUpload(var pdf: String) : GallazaUploadItem()
    data object AngleVideo : GallazaUploadItem()
}

package app.documents

import app.upload.UploadService

/** Hands the document's uploads to the upload service (BackActionProvider 10). */
class DocumentUploadHandler(@JvmField val uploadService: UploadService)

package uploadmanager

/** The document upload session of the flow and the manager that counts its uploads. */
class UploadSession(val manager: UploadSessionManager)

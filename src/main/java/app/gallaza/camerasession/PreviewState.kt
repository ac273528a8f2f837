package app.gallaza.camerasession

/** What the document review screen shows around the captured preview. */
sealed class PreviewState

/** The preview can be confirmed or retaken. */
object PreviewActiveState : PreviewState()

/** The preview is shown, but its controls are off. */
object PreviewInactiveState : PreviewState()

/** The confirmed document is being uploaded. */
object AttachmentUploadState : PreviewState()

/** Nothing is going on; the controls wait for the user. */
object IdleState : PreviewState()

/** The user went back from the review; the screen closes. */
object ActionBackState : PreviewState()

package camera

/** Whether the capture camera is bound and which lens it uses. */
class CameraController {
    var isBound: Boolean = false

    var useFrontCamera: Boolean = false
}

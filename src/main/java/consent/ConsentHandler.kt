package consent

/** Whether the user accepted the privacy policy. */
class ConsentHandler {
    var isAccepted: Boolean = false
}

package app.gallaza.ui

/**
 * How many camera failures in a row the document camera has retried; kept on the view model so
 * the count survives the screen being recreated, and set back to 0 once a failure is reported.
 */
class CameraRetryState {
    var retryCount: Int = 0
}

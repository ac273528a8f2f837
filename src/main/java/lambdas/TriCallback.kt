package lambdas

import app.gallaza.ui.GallazaViewModelContract

/** The MFA code (first) was accepted: the view model (second) goes on from the activity (third). */
class TriCallback(val first: Any?, val second: Any?, val third: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (second as GallazaViewModelContract).onMfaSubmitted(first as String, third)
        return Unit
    }
}

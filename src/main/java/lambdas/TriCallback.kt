package lambdas

import app.gallaza.ui.GallazaViewModel
import com.gallaza.gallazaSdk.core.presentation.view.GallazaMainActivity

/** The MFA code was accepted: the Urjanet flow goes on from the activity. */
class TriCallback(val first: Any?, val second: Any?, val third: Any?, val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        (second as GallazaViewModel).continueUrjanetFlow(third as GallazaMainActivity)
        return Unit
    }
}

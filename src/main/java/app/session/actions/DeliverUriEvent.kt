/*
 * Suspending action that forwards a URI and its input event to the owner's repository.
 */
package app.session.actions

import android.net.Uri
import android.view.InputEvent

class DeliverUriEvent(
    val owner: SessionActions,
    val uri: Uri,
    val event: InputEvent,
) {
    suspend operator fun invoke() {
        owner.repository.deliverUriEvent(uri, event)
    }
}

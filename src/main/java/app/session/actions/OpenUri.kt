/*
 * Suspending action that asks the owner's repository to open the given URI.
 */
package app.session.actions

import android.net.Uri

class OpenUri(
    val owner: SessionActions,
    val uri: Uri,
) {
    suspend operator fun invoke() {
        owner.repository.openUri(uri)
    }
}

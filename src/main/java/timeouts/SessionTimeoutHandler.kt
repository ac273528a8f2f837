package timeouts

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import app.gallaza.ui.ErrorState

/**
 * The main activity's observer of the session timeout of the session's view model [viewModel]:
 * its owner, the context of the message, and the error state the timeout is shown through.
 */
class SessionTimeoutHandler<VM>(
    val owner: LifecycleOwner,
    val context: Context,
    val viewModel: VM,
    val errorState: ErrorState,
)

package errorhandling

import androidx.lifecycle.LifecycleOwner

/** The main activity's subscriber of the error stream: its owner and the session's view model. */
class ErrorStreamHandler<VM>(val owner: LifecycleOwner, val viewModel: VM)

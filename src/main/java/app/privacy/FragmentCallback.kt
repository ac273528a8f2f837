package app.privacy

import androidx.fragment.app.Fragment
import app.navigation.BackPressHandler

/**
 * The flow's back callback under the name most screens use (kind 0 is the privacy policy's
 * close); see app.navigation.BackPressHandler. A screen may instead give the back action itself.
 */
open class FragmentCallback : BackPressHandler {
    private val action: (() -> Unit)?

    constructor(fragment: Fragment, kind: Int) : super(fragment, kind) {
        action = null
    }

    /** Back runs [action] instead of a method looked up on a fragment. */
    constructor(action: () -> Unit) : super(true, -1) {
        this.action = action
    }

    override fun handleOnBackPressed() {
        val run = action
        if (run != null) run() else super.handleOnBackPressed()
    }
}

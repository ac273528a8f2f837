package app.privacy

import androidx.fragment.app.Fragment
import app.navigation.BackPressHandler

/**
 * The flow's back callback under the name most screens use (kind 0 is the privacy policy's
 * close); see app.navigation.BackPressHandler.
 */
open class FragmentCallback(fragment: Fragment, kind: Int) : BackPressHandler(fragment, kind)

/*
 * A sealed wrapper whose only variant lets callers supply their own Fragment.
 */
package com.gallaza.gallazaSdk.api.models

import androidx.fragment.app.Fragment

sealed class CustomWaitingFragment {

    data class FragmentProvided(val fragment: Fragment) : CustomWaitingFragment()
}

package activityhandlers

import androidx.lifecycle.Observer

/**
 * The main activity's observer of the error state's errorScreen. A MediatorLiveData passes its
 * sources on only while it has an active observer, so this one keeps the error screen's sources
 * live for as long as the activity is started; the values themselves are handled by the sources'
 * own callbacks, and nothing is done with them here.
 */
class ErrorStateObserver : Observer<Any?> {
    override fun onChanged(value: Any?) {
    }
}

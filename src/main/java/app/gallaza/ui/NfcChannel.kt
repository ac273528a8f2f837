package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/**
 * The NFC tags the activity's reader callback (NfcTagListener) hands to the NFC reading screen:
 * a tag is posted only while the screen observes tagEvents.
 */
class NfcChannel(
    /** The reading screen observes it as connectivityHolder.errorLiveData (NfcEventHandler's tag kind). */
    @JvmField
    val tagEvents: MutableLiveData<Any?>,
)

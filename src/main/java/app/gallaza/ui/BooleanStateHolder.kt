package app.gallaza.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A yes/no state a screen observes; written through LambdaAdapter kind 4. */
class BooleanStateHolder {
    val state: LiveData<Boolean> = MutableLiveData(false)
}

package app.gallaza.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

/** The initializers of the view model's two lazily built holders. */
object LazyDefaults {
    @JvmField
    val PRIMARY: () -> MutableLiveData<Any?> = { MutableLiveData<Any?>() }

    @JvmField
    val SECONDARY: () -> MediatorLiveData<Any?> = { MediatorLiveData<Any?>() }
}

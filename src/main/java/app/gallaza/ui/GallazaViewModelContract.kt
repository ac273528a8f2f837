package app.gallaza.ui

import androidx.lifecycle.MutableLiveData

/** What the main activity needs of the session view model to follow its navigation. */
interface GallazaViewModelContract {
    fun getNavigation(): MutableLiveData<*>
}

package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

/**
 * Builds each requested view model by invoking [creator]; the provider keeps the result in its
 * store, so the creator runs once per store and class.
 */
class ViewModelFactory(private val creator: () -> Any?) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val model = creator()
        if (!modelClass.isInstance(model)) {
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
        return model as T
    }
}

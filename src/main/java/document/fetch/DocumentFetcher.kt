package document.fetch

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import documentlist.DocumentListCallback

/**
 * Fetches the document types of the document-selection screen (ComponentFactory 20) with the
 * activity's view model's loader ([loader]: GET document/list-v3, answered to the callback).
 */
class DocumentFetcher(
    @JvmField val activity: AppCompatActivity,
    @JvmField val viewModel: ViewModel,
    @JvmField val loader: (DocumentListCallback) -> Unit
) {
    fun fetch(callback: DocumentListCallback) {
        loader(callback)
    }
}

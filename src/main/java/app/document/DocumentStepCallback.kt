package app.document

import countryselection.DocumentStepItem

/** Told which item of a selectable list was tapped. */
interface DocumentStepCallback {
    fun onDocumentSelected(item: DocumentStepItem?)
}

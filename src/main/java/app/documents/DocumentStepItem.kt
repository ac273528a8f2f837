package app.documents

/** The selected document's country row (countryselection.DocumentStepItem). */
typealias DocumentStepItem = countryselection.DocumentStepItem

package app.documents

import app.options.OptionsProvider

/**
 * The document's issuing countries, from the document options on offer (CoreServiceProvider's
 * default case, the documentCountryProvider slot).
 */
class DocumentCountryProvider(@JvmField val optionsProvider: OptionsProvider)

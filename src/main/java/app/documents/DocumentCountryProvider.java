package app.documents;

import app.options.OptionsProvider;

/**
 * The document's issuing countries, from the document options on offer (CoreServiceProvider's
 * default case, the documentCountryProvider slot).
 */
public final class DocumentCountryProvider {
    public final OptionsProvider optionsProvider;

    public DocumentCountryProvider(OptionsProvider optionsProvider) {
        this.optionsProvider = optionsProvider;
    }
}

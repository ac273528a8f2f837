package app.options;

/**
 * The document options on offer (the shared components' optionsProvider); the document country
 * provider reads them.
 */
public final class OptionsProvider {
}

package app.options;

/**
 * The document options' store (the shared components' optionsStore); the document rules handler
 * reads it.
 */
public final class OptionsStore {
}

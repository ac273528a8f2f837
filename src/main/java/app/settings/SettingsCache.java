package app.settings;

/**
 * Cache of the settings a PhotoState works with; each new PhotoState gets its own
 * (StateObjectProvider slot 8).
 */
public final class SettingsCache {
}

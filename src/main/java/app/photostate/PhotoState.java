package app.photostate;

import app.settings.SettingsCache;

/**
 * The photo state the SDK components share (StateObjectProvider slot 8); the photo settings, the
 * document flow and the photo-state observer read it. settingsCache is set when it is built.
 */
public final class PhotoState {
    public SettingsCache settingsCache;
}

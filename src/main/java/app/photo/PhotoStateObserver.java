package app.photo;

import app.photostate.PhotoState;

/**
 * Gives the session start access to the shared photo state (StateObjectProvider slot 8), so the
 * photo settings it loads land where the photo screens read them.
 */
public final class PhotoStateObserver {
    public final PhotoState photoState;

    public PhotoStateObserver(PhotoState photoState) {
        this.photoState = photoState;
    }
}

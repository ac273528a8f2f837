package playback;

import player.ItemGroup;

/**
 * Controls one playback; currentGroup holds the group of items that is being played once the
 * controller has been prepared.
 */
public class PlaybackController {
    public ItemGroup currentGroup;

    /** Fails when the controller has not been prepared yet, so currentGroup is never read unset. */
    public void ensureReady() {
        if (this.currentGroup == null) {
            throw new IllegalStateException("PlaybackController is not prepared");
        }
    }
}

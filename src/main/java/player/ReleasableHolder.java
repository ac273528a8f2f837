package player;

import lifecycle.Releasable;

/**
 * Holds one resource until whoever consumes the holder releases it.
 */
public class ReleasableHolder {
    public Releasable resource;

    public ReleasableHolder(Releasable resource) {
        this.resource = resource;
    }
}

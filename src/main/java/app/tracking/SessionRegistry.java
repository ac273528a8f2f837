package app.tracking;

import java.util.Map;

/**
 * The SDK's registry of its running sessions and pending requests, shared by the loaders the
 * injection providers build. StateObjectProvider slot 14 creates it with two insertion-ordered maps
 * and active set to true.
 */
public final class SessionRegistry {
    /** Sessions by key, in the order they were added. */
    public Map<String, Object> sessions;
    /** Pending requests by key, in the order they were added. */
    public Map<String, Object> requests;
    /** True while the registry takes new sessions and requests. */
    public boolean active;
}

package app.sessiondata;

/**
 * The session data the SDK components share (StateObjectProvider slot 4); the partner info loader
 * and the face scan builders read it.
 */
public final class SessionDataHolder {
}

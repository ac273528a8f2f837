// Stand-in for Media3's VideoRendererEventListener.EventDispatcher (androidx.media3:media3-exoplayer, not served by Maven Central).
package player;

/** Hands a video renderer's events to its listener (delegate) on the listener's thread. */
public class EventDispatcher {
    public final Object delegate;

    public EventDispatcher(Object delegate) {
        this.delegate = delegate;
    }
}

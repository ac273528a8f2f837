// Stand-in for the plugin engine's key-event response handler (Flutter KeyEventChannel.EventResponseHandler; not served by a registry).
package B8;

/** Told whether the framework handled a key event; keeps the last answer. */
public class h_2 {
    public Boolean lastHandled;

    public void q(boolean handled) {
        this.lastHandled = handled;
    }
}

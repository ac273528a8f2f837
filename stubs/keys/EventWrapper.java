// Stand-in for the plugin engine's key data of a pending key event (Flutter embedding; not served by a registry).
package keys;

/** The key code and action of a key event waiting for the framework's answer. */
public final class EventWrapper {
    public final int keyCode;
    public final int action;

    public EventWrapper(int keyCode, int action) {
        this.keyCode = keyCode;
        this.action = action;
    }
}

// Stand-in for the plugin engine's plugin interface (not served by any registry).
package rc;

public interface c {
    void onAttachedToEngine(b binding);

    void onDetachedFromEngine(b binding);
}

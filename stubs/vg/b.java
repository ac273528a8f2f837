// Stand-in for a component singleton of the plugin engine's embedding (not served by a registry).
package vg;

/** The one instance, d. */
public final class b {
    public static final b d = new b();

    private b() {
    }
}

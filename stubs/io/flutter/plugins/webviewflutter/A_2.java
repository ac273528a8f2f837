// Stand-in for the webview_flutter plugin's (pub.dev, not served) instance manager, under the name the tree uses.
package io.flutter.plugins.webviewflutter;

import java.util.IdentityHashMap;
import java.util.Map;

/** Gives the host objects that the Dart side can address their identifiers. */
public class A_2 {
    private final Map<Object, Long> identifiers = new IdentityHashMap<>();
    private long next;

    /** Registers instance (if new) and returns its identifier. */
    public synchronized long a(Object instance) {
        Long id = identifiers.get(instance);
        if (id == null) {
            id = next++;
            identifiers.put(instance, id);
        }
        return id;
    }

    /** The identifier of instance, or null if it was never registered. */
    public synchronized Long f(Object instance) {
        return identifiers.get(instance);
    }
}

// Stand-in for the plugin engine's shell arguments (Flutter's FlutterShellArgs; not served by a registry).
package X7;

import java.util.HashSet;

public final class c {
    public final HashSet a = new HashSet();
}

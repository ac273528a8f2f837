// Stand-in for the plugin engine's loader (Flutter's FlutterLoader; not served by a registry): where the app's Dart bundle is.
package pc;

public final class d_2 {
    /** The loaded application info; its d is the bundle's asset path. */
    public static final class Info {
        public final String d;

        public Info(String bundlePath) {
            this.d = bundlePath;
        }
    }

    public final Info d;

    public d_2(String bundlePath) {
        this.d = new Info(bundlePath);
    }
}

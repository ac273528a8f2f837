// Stand-in for the plugin engine: it runs no Dart program and renders nothing; it holds the
// messenger through which channel messages reach the plugins' handlers.
package mc;

import android.content.Context;

public final class b {
    public final V7.p_2 c = new V7.p_2();

    public b(Context context, String[] args) {
    }

    /** Ends the engine; the stand-in runs no threads and holds no native resources to release. */
    public void destroy() {
    }
}

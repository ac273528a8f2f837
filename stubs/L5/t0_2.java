// Stand-in for the messaging plugin's application-context holder (FlutterFire's ContextHolder; not served by a registry).
package L5;

import android.content.Context;

public final class t0_2 {
    public static Context a;
}

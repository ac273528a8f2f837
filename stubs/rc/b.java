// Stand-in for the plugin engine's plugin binding: the application context and the engine's messenger.
package rc;

import android.content.Context;

public final class b {
    public final Context a;
    public final V7.p_2 c;

    public b(Context context, V7.p_2 messenger) {
        this.a = context;
        this.c = messenger;
    }
}

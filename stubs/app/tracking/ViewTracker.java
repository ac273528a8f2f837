// Stand-in for the Facebook SDK's suggested-events view tracker statics (com.facebook.android:facebook-core; internal).
package app.tracking;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class ViewTracker {
    public static final Set<Integer> excludedIds = new HashSet<>();
    public static final Set<Integer> trackedIds = new HashSet<>();
    public static final List<Object> pendingItems = new ArrayList<>();
    public static int batchCount;

    private ViewTracker() {
    }
}

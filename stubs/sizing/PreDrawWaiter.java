// Stand-in for Coil's pre-draw listener (image loading; Coil is not in the build) that waits for a view's size.
package sizing;

import android.view.ViewTreeObserver;

public interface PreDrawWaiter extends ViewTreeObserver.OnPreDrawListener {
}

// Stand-in for Coil's ViewSizeResolver (image loading; Coil is not in the build): the view whose size it waits for.
package sizing;

import android.view.View;

public interface ViewSizeWatcher {
    View getView();
}

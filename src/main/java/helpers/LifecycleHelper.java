package helpers;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Swaps the face-authentication screens in the activity's container.
 */
public final class LifecycleHelper {

    /** Shows {@code fragment} in {@code containerId} under {@code tag}, in place of the current one. */
    public void replace(FragmentManager manager, int containerId, Fragment fragment, String tag) {
        manager.beginTransaction().replace(containerId, fragment, tag).commit();
    }
}

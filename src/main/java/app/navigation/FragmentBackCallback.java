package app.navigation;

import androidx.fragment.app.Fragment;

/**
 * The flow's back callback under a second name (the provider selection and results screens now
 * use BackPressHandler itself); see BackPressHandler.
 */
public class FragmentBackCallback extends BackPressHandler {
    public FragmentBackCallback(Fragment fragment, int kind) {
        super(fragment, kind);
    }
}

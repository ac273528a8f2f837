package app.flow;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.FragmentScreens;

/**
 * Reference holder for a {@link VerificationStateResetter}, a lifecycle store and a
 * {@link FragmentManager}.
 */
public final class FlowDependencies {
    public final VerificationStateResetter coordinator;
    public final FragmentScreens store;
    public final FragmentManager fragmentManager;

    /**
     * Stores the three references exactly as passed, with no null checks.
     */
    public FlowDependencies(VerificationStateResetter coordinator, FragmentScreens lifecycle, FragmentManager fragmentManager) {
        this.coordinator = coordinator;
        this.store = lifecycle;
        this.fragmentManager = fragmentManager;
    }
}

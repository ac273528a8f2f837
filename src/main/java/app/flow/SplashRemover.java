package app.flow;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Takes the start screens off once the flow has moved on: the splash ("SplashScreenFragment") and
 * the privacy policy ("PrivacyPolicyFragment"), whichever of them is still there, in one
 * transaction. The splash step runs it at once when the NFC-required screen is up, else 400 ms
 * later through TaskDispatcher kind 12 (as the coordinator's fragmentCallback).
 */
public final class SplashRemover implements Consumer<FragmentManager> {

    public final void remove(FragmentManager manager) {
        Fragment splash = manager.findFragmentByTag("SplashScreenFragment");
        Fragment privacyPolicy = manager.findFragmentByTag("PrivacyPolicyFragment");
        if (splash == null && privacyPolicy == null) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        if (splash != null) {
            transaction.remove(splash);
        }
        if (privacyPolicy != null) {
            transaction.remove(privacyPolicy);
        }
        transaction.commit();
    }

    @Override
    public final void accept(FragmentManager manager) {
        remove(manager);
    }
}

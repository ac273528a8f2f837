/*
 * Turns a Boolean visibility signal into a fragment transaction on nav_host_container, with the
 * screen fixed by the kind given to the constructor. Kinds 0 to 2 add their fragment on true and,
 * on false, look it up by tag and remove it using the same slide animations. Kind 3 and above
 * replace the container on true and ignore false. Every branch returns Unit.
 */
package app.flow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gallaza.gallazaSdk.R;

import app.mfa.CaptchaFragment;
import app.mfa.GeneralFragment;
import app.mfa.MfaMethodSelectionFragment;
import app.nfc.NfcReadingFragment;
import app.nfc.NfcTimeoutFragment;
import androidx.fragment.app.FragmentTransaction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shows or removes the MFA screens and shows the NFC screens. The
 * constructor's {@code kind} selects which screen the lambda handles.
 */
public final class MfaFragmentHandler extends Lambda implements Function1 {
    public final int kind;
    public final FlowCoordinator coordinator;
    public final FragmentManager fragmentManager;

    public MfaFragmentHandler(FlowCoordinator coordinator, FragmentManager fragmentManager, int kind) {
        super(1);
        this.kind = kind;
        this.coordinator = coordinator;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public Object invoke(Object p1) {
        // Any kind above 3, or a negative kind, lands in the default timeout branch.
        switch (kind) {
            case 0: {
                // Unboxing a null Boolean throws NullPointerException, so the signal must always
                // be true or false.
                Boolean isCaptchaRequired = (Boolean) p1;
                if (isCaptchaRequired) {
                    coordinator.store.getClass();
                    Fragment fragment = new CaptchaFragment();
                    // The two zero arguments are the pop animations, so popping this transaction
                    // plays no animation.
                    FragmentTransaction txn = fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
                    // add stacks the screen over the current content; each true adds a new
                    // instance, so show and hide must alternate for the tag lookup on false to
                    // remove the only copy.
                    txn.add(R.id.nav_host_container, fragment, "MFACaptchaMethodFragment");
                    txn.commit();
                } else {
                    coordinator.store.getClass();
                    // The tag lookup makes a false a no-op when the screen was never shown or is
                    // already gone.
                    Fragment existing = fragmentManager.findFragmentByTag("MFACaptchaMethodFragment");
                    if (existing != null) {
                        FragmentTransaction txn = fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
                        txn.remove(existing);
                        txn.commit();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Boolean isVisible = (Boolean) p1;
                if (isVisible) {
                    coordinator.store.getClass();
                    Fragment fragment = new GeneralFragment();
                    FragmentTransaction txn = fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
                    txn.add(R.id.nav_host_container, fragment, "MFAGeneralFragment");
                    txn.commit();
                } else {
                    coordinator.store.getClass();
                    Fragment existing = fragmentManager.findFragmentByTag("MFAGeneralFragment");
                    if (existing != null) {
                        FragmentTransaction txn = fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
                        txn.remove(existing);
                        txn.commit();
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // MFA method-selection entry.
                Boolean isVisible = (Boolean) p1;
                if (isVisible) {
                    coordinator.store.getClass();
                    Fragment fragment = new MfaMethodSelectionFragment();
                    FragmentTransaction txn = fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
                    txn.add(R.id.nav_host_container, fragment, "MFAMethodSelectionFragment");
                    txn.commit();
                } else {
                    coordinator.store.getClass();
                    Fragment existing = fragmentManager.findFragmentByTag("MFAMethodSelectionFragment");
                    if (existing != null) {
                        FragmentTransaction txn = fragmentManager.beginTransaction().setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
                        txn.remove(existing);
                        txn.commit();
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                // NFC reading entry.
                Boolean isVisible = (Boolean) p1;
                if (isVisible) {
                    coordinator.store.getClass();
                    Fragment fragment = new NfcReadingFragment();
                    FragmentTransaction txn = fragmentManager.beginTransaction();
                    // replace clears the container, so this screen supersedes MFA screens added
                    // earlier; its tag is one DocumentSelectionNavigator probes to show the exit
                    // dialog.
                    txn.replace(R.id.nav_host_container, fragment, "NFCReadingFragment");
                    txn.commit();
                }
                return Unit.INSTANCE;
            }
            default: {
                // NFC reading timeout entry.
                Boolean isVisible = (Boolean) p1;
                if (isVisible) {
                    coordinator.store.getClass();
                    Fragment fragment = new NfcTimeoutFragment();
                    FragmentTransaction txn = fragmentManager.beginTransaction();
                    // Unlike the reading screen, the timeout screen slides in with the
                    // enter-from-right animation.
                    txn.setCustomAnimations(R.anim.gallaza_enter_from_right, R.anim.gallaza_exit_to_left, 0, 0);
                    txn.replace(R.id.nav_host_container, fragment, "NFCReadingTimeOutFragment");
                    txn.commit();
                }
                return Unit.INSTANCE;
            }
        }
    }
}

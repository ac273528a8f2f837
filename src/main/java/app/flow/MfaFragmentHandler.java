package app.flow;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.gallaza.gallazaSdk.R;

import app.mfa.CaptchaFragment;
import app.mfa.GeneralFragment;
import app.mfa.MfaMethodSelectionFragment;
import app.nfc.NfcReadingFragment;
import app.nfc.NfcTimeoutFragment;

/**
 * Shows or removes the MFA screens and shows the NFC screens. The
 * constructor's {@code kind} selects which screen the lambda handles.
 */
public final class MfaFragmentHandler extends he.o_2 implements ge.k_2 {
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
        // Kinds 0 to 2 add an MFA screen on true and remove it on false. Kind 3 and above only
        // show an NFC screen on true and do nothing on false.
        switch (kind) {
            case 0: {
                // Unboxing a null p1 throws NullPointerException here; every branch behaves the
                // same way.
                Boolean isCaptchaRequired = (Boolean) p1;
                if (isCaptchaRequired) {
                    coordinator.store.getClass();
                    Fragment fragment = new CaptchaFragment();
                    // Operation 1 adds on top of the current container content instead of
                    // replacing it, so earlier screens stay underneath. Each true adds a new
                    // instance, so two trues stack two fragments under one tag.
                    BackStackRecord txn = com.ixrevan.sentry.h_2.i(fragmentManager, 2130771998, 2130771999, 0, 0);
                    txn.doAddOp(R.id.nav_host_container, fragment, "MFACaptchaMethodFragment", 1);
                    // commitInternal(false) commits like commit() and does not allow state loss.
                    txn.commitInternal(false);
                } else {
                    coordinator.store.getClass();
                    // Removal looks the fragment up by the same tag used when adding. If none is
                    // present nothing happens, so repeated false values are harmless.
                    Fragment existing = fragmentManager.findFragmentByTag("MFACaptchaMethodFragment");
                    if (existing != null) {
                        BackStackRecord txn = com.ixrevan.sentry.h_2.i(fragmentManager, 2130771998, 2130771999, 0, 0);
                        txn.remove(existing);
                        txn.i();
                    }
                }
                return Td.A_2.a;
            }
            case 1: {
                Boolean isVisible = (Boolean) p1;
                if (isVisible) {
                    coordinator.store.getClass();
                    Fragment fragment = new GeneralFragment();
                    BackStackRecord txn = com.ixrevan.sentry.h_2.i(fragmentManager, 2130771998, 2130771999, 0, 0);
                    txn.doAddOp(R.id.nav_host_container, fragment, "MFAGeneralFragment", 1);
                    txn.commitInternal(false);
                } else {
                    coordinator.store.getClass();
                    Fragment existing = fragmentManager.findFragmentByTag("MFAGeneralFragment");
                    if (existing != null) {
                        BackStackRecord txn = com.ixrevan.sentry.h_2.i(fragmentManager, 2130771998, 2130771999, 0, 0);
                        txn.remove(existing);
                        txn.i();
                    }
                }
                return Td.A_2.a;
            }
            case 2: {
                // MFA method-selection entry.
                Boolean isVisible = (Boolean) p1;
                if (isVisible) {
                    coordinator.store.getClass();
                    Fragment fragment = new MfaMethodSelectionFragment();
                    BackStackRecord txn = com.ixrevan.sentry.h_2.i(fragmentManager, 2130771998, 2130771999, 0, 0);
                    txn.doAddOp(R.id.nav_host_container, fragment, "MFAMethodSelectionFragment", 1);
                    txn.commitInternal(false);
                } else {
                    coordinator.store.getClass();
                    Fragment existing = fragmentManager.findFragmentByTag("MFAMethodSelectionFragment");
                    if (existing != null) {
                        BackStackRecord txn = com.ixrevan.sentry.h_2.i(fragmentManager, 2130771998, 2130771999, 0, 0);
                        txn.remove(existing);
                        txn.i();
                    }
                }
                return Td.A_2.a;
            }
            case 3: {
                // NFC reading entry.
                Boolean isVisible = (Boolean) p1;
                if (isVisible) {
                    coordinator.store.getClass();
                    Fragment fragment = new NfcReadingFragment();
                    // NFC screens replace the container content and are never removed on false.
                    BackStackRecord txn = new BackStackRecord(fragmentManager);
                    txn.replace(R.id.nav_host_container, fragment, "NFCReadingFragment");
                    txn.commitInternal(false);
                }
                return Td.A_2.a;
            }
            default: {
                // NFC reading timeout entry.
                Boolean isVisible = (Boolean) p1;
                if (isVisible) {
                    coordinator.store.getClass();
                    Fragment fragment = new NfcTimeoutFragment();
                    BackStackRecord txn = new BackStackRecord(fragmentManager);
                    // Only the timeout screen gets animations; the reading screen is replaced
                    // without them.
                    txn.setCustomAnimations(2130771998, 2130771999, 0, 0);
                    txn.replace(R.id.nav_host_container, fragment, "NFCReadingTimeOutFragment");
                    txn.commitInternal(false);
                }
                return Td.A_2.a;
            }
        }
    }
}

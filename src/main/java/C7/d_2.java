package C7;

import java.util.concurrent.Callable;

import app.identity2.IdentificationRequestManager;
import app.identity2.NfcAuthenticationHandler;

/**
 * The requests an Rx chain defers to its subscription, built as (owner, kind); kind 9: the manual
 * identification's status request (identification/get/result) of IdentificationRequestManager;
 * kind 8: the same request, polled by NfcAuthenticationHandler after an NFC authentication.
 */
public final class d_2 implements Callable {
    public final Object owner;
    public final int kind;

    public d_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 8:
                return ((NfcAuthenticationHandler) this.owner).repository.checkStatus().toObservable();
            case 9:
                return ((IdentificationRequestManager) this.owner).mapper.checkStatus().toObservable();
            default:
                throw new IllegalStateException("No request of kind " + this.kind);
        }
    }
}
